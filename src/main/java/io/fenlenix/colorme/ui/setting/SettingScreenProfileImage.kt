/*
 * Loads the session's profile image with Coil into a 60 dp circular avatar. The local placeholder
 * drawable is shown while the image loads and again if loading fails.
 */
package io.fenlenix.colorme.ui.setting

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.Session

class SettingScreenProfileImage(private val session: Session?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AsyncImage(
            model = session?.image ?: "",
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
            error = painterResource(id = R.drawable.profile_placeholder),
            placeholder = painterResource(id = R.drawable.profile_placeholder),
        )
    }
}
