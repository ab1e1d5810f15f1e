package io.fenlenix.colorme.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The brand colour; the same value as R.color.primary. */
val Primary = Color(0xFF6A3DE8)

val colorGreen = Color(0xFF2E9E4F)

/** Dark container colour for buttons with white text. */
val dark_theme_secondry = Color(0xFF2B1F4F)

/** Rainbow ring, e.g. around the profile picture. */
val Rainbow = Brush.sweepGradient(
    listOf(
        Color(0xFFE53935),
        Color(0xFFFB8C00),
        Color(0xFFFDD835),
        Color(0xFF43A047),
        Color(0xFF1E88E5),
        Color(0xFF8E24AA),
        Color(0xFFE53935),
    )
)
