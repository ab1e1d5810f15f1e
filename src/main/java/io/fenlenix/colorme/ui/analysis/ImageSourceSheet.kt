/*
 * Lets the user choose between taking a photo with the camera and picking one from the gallery.
 * Each option logs an analytics event, builds an ImagePicker intent with the same square-crop and
 * size limits, and passes that intent to the caller through onLaunchIntent. The sheet never
 * launches the intent or handles the picked image itself; the caller launches it and reads the
 * result.
 */
package io.fenlenix.colorme.ui.analysis

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.github.dhaval2404.imagepicker.ImagePicker
import io.fenlenix.colorme.R
import io.fenlenix.colorme.ui.logEvent

@Preview(showBackground = true)
@Composable
fun ImageSourceSheetPrev(){
    // The empty lambda lets the preview render without launching anything.
    ImageSourceSheet {}
}

@Composable
fun ImageSourceSheet(
    onLaunchIntent: (Intent) -> Unit,
) {
    // The cast throws ClassCastException if the composition is not hosted directly by an Activity;
    // both picker builders below receive this Activity.
    val context = LocalContext.current as Activity
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 96.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns use weight 0.5, so each option takes half the row width; clipping before
        // clickable keeps the touch ripple inside the circle.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .clip(CircleShape)
                .clickable {
                    logEvent("FaceAnalysisScreen", "Capture Image From Camera")
                    // Square crop, compression to about 1000 KB and a 1080 by 1080 cap are applied
                    // to the captured photo; createIntent only builds the intent and passes it to
                    // onLaunchIntent.
                    ImagePicker.with(context)
                        .cropSquare()
                        .cameraOnly()
                        .compress(1000)
                        .maxResultSize(1080, 1080)
                        .createIntent {
                            onLaunchIntent.invoke(it)
                        }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.icon_camera
                ), contentDescription = null
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "Camera", style = MaterialTheme.typography.titleMedium)
        }
        Column(
            modifier = Modifier
                .weight(0.5f)
                .clip(CircleShape)
                .clickable {
                    logEvent("FaceAnalysisScreen", "Pick Image From Gallery")
                    // Same settings as the camera option except galleryOnly, so both sources
                    // produce images within the same limits.
                    ImagePicker.with(context)
                        .cropSquare()
                        .galleryOnly()
                        .compress(1000)//1Mb max
                        .maxResultSize(1080, 1080)
                        .createIntent {
                            onLaunchIntent.invoke(it)
                        }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.icon_gallary
                ), contentDescription = null
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "Gallery", style = MaterialTheme.typography.titleMedium)
        }
    }
}
