/*
 * Holds app-wide helpers for opening links in a themed custom tab, parsing hex colors, copying and
 * sharing invite text, and sending one event to Firebase Analytics, Mixpanel and AppsFlyer at
 * once. Opening a link calls logEvent first, so each custom-tab launch, including the rating link,
 * is recorded before the browser opens.
 */
package io.fenlenix.colorme.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.fenlenix.colorme.App
import io.fenlenix.colorme.R
import org.json.JSONObject

fun Context.openUrlInCustomTab(url: String) {
    // Logged under the LoginScreen name wherever it is called from, which gives the Firebase event
    // LoginScreen_Linked_Opened.
    logEvent("LoginScreen", "Linked Opened", bundleOf("url" to url))
    val intent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.primary))
                .build()
        )
        .build()

    intent.launchUrl(this, Uri.parse(url))
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun String.hexToColor(): Color? {
    // parseColor throws on formats it does not recognise, and runCatching turns that into null, so
    // "#FF0000" gives red and "red!" gives null.
    return runCatching { android.graphics.Color.parseColor(this) }.getOrNull()?.let { Color(it) }
}

fun logEvent(screenName: String, action: String, bundle: Bundle? = null) {
    // Only outer whitespace is trimmed and only spaces become underscores, so screen "Home Page"
    // with action "Tap Item" gives the Firebase name Home_Page_Tap_Item.
    var changeScreenName = screenName.trim().replace(" ", "_")
    changeScreenName += "_"

    var changeAction = action.trim().replace(" ", "_")

    Firebase.analytics.logEvent(changeScreenName + changeAction, bundle)

    // The Mixpanel properties keep the untransformed screen name plus every bundle entry present
    // at this point, before distinct_id is added below.
    val properties = JSONObject().apply {
        put("screenName", screenName)
        bundle?.keySet()?.forEach {
            put(it, bundle.get(it))
        }
    }

    FirebaseAuth.getInstance().currentUser?.email?.let {
        // This is written into the bundle after the Firebase event and the Mixpanel properties, so
        // only the AppsFlyer map picks it up, and with a null bundle it is dropped.
        bundle?.putString("distinct_id", it);
    }

    val mixpanel: MixpanelAPI? = App.instance.mixpanelAPI
    mixpanel?.track(action, properties)

    AppsFlyerLib.getInstance().logEvent(
        App.instance.applicationContext,
        changeAction,
        mutableMapOf<String, Any>().apply {
            bundle?.keySet()?.forEach {
                // Null values are skipped because the AppsFlyer map holds non-null Any.
                put(it, bundle.get(it) ?: return@forEach)
            }
        }
    )
}

fun Context.copyToClipboard(text: CharSequence, label: String = "label") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(this, "Invitation Code $text Copied!", Toast.LENGTH_SHORT).show()
}

fun Context.shareText(invitationCode: String) {
    val shareBody =
        "Join me on WhatColors and see what colors look best on you. Sign up with my invite code $invitationCode,\n\n App link: https://play.google.com/store/apps/details?id=io.fenlenix.colorme"
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent, "Get Your Colors"))
}

fun Context.navigateToRating() {
    openUrlInCustomTab("https://play.google.com/store/apps/details?id=io.fenlenix.colorme")
}
