/*
 * Starts the shared Compose app in a separate activity: edge-to-edge display is turned on before
 * setContent, and the app is told it is not the main activity and must skip its splash.
 */
package app.quiet.shared.camera

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class CameraActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ProvideActivityContext(this) {
                PolarisApp(isMainActivity = false, showSplash = false)
            }
        }
    }
}
