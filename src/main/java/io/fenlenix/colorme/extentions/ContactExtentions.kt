/*
 * Builds an e-mail intent addressed to the support address, with the app name in the subject, and
 * starts it from the given context.
 */
package io.fenlenix.colorme.extentions

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.fenlenix.colorme.R

private const val SUPPORT_EMAIL = "support@colorme.example"

/**
 * Opens the user's e-mail app with a message to support.
 */
fun contactUs(context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a mailto: uri limits the matching apps to e-mail clients.
        data = Uri.parse("mailto:$SUPPORT_EMAIL")
        // Recipients are also set as an extra, for mail apps that read them from there instead of
        // from the uri.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " support")
    }
    context.startActivity(intent)
}
