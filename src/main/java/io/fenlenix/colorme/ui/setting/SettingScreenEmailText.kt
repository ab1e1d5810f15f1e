/*
 * Composable function object that shows the session's email as plain text, or an empty string when
 * the session is null.
 */
package io.fenlenix.colorme.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.fenlenix.colorme.domain.entity.Session

class SettingScreenEmailText(private val session: Session?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            session?.email ?: "",
        )
    }
}
