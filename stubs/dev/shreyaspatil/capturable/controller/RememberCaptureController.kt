// Stand-in for the Capturable library's rememberCaptureController (library not served here).
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
