package io.fenlenix.colorme.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private val LightColorScheme = lightColorScheme(
    primary = Primary,
    onPrimary = Color.White,
    secondary = dark_theme_secondry,
    onSecondary = Color.White,
)

private val DarkColorScheme = darkColorScheme(
    primary = Primary,
    onPrimary = Color.White,
    secondary = dark_theme_secondry,
    onSecondary = Color.White,
)

/**
 * Text and icon colours that swap with the theme: [black] is the strongest text colour (white in
 * the dark theme), [grey600] secondary text and icons, [grey300] inactive parts such as an
 * unchecked switch.
 */
data class CustomColorPalette(
    val black: Color,
    val grey600: Color,
    val grey300: Color,
)

private val LightCustomColors = CustomColorPalette(
    black = Color(0xFF000000),
    grey600 = Color(0xFF757575),
    grey300 = Color(0xFFE0E0E0),
)

private val DarkCustomColors = CustomColorPalette(
    black = Color(0xFFFFFFFF),
    grey600 = Color(0xFFBDBDBD),
    grey300 = Color(0xFF616161),
)

private val LocalCustomColors = staticCompositionLocalOf { LightCustomColors }

object CustomColors {
    /** The palette of the enclosing [ColorMeTheme]. */
    @Composable
    fun current(): CustomColorPalette = LocalCustomColors.current
}

@Composable
fun ColorMeTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalCustomColors provides if (darkTheme) DarkCustomColors else LightCustomColors
    ) {
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
            content = content,
        )
    }
}
