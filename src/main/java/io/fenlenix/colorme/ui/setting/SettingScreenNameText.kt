/*
 * Composable function object that shows the session's name in semi-bold text, or an empty string
 * when the session is null.
 */
package io.fenlenix.colorme.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import io.fenlenix.colorme.domain.entity.Session

class SettingScreenNameText(
    private val session: Session?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(session?.name ?: "", fontWeight = FontWeight.SemiBold)
    }
}
