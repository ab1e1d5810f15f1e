/*
 * Draws a title as bold text for a top bar, with no other styling, sizing or layout.
 */
package io.fenlenix.colorme.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DefaultTopbar(title: String) {
    Text(text = title, fontWeight = FontWeight.Bold)
}
