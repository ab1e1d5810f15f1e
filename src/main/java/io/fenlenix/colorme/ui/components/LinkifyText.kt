/*
 * Builds an annotated string that shows the whole text in a small, light, italic superscript
 * style. Each title is coloured and underlined where it first appears, and that range is tagged
 * with its URL. When the user taps the text, the tap offset is checked against the tags, and the
 * URL of the first tag whose range covers it is passed to onLinkClick.
 */
package io.fenlenix.colorme.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LinkifyText(
    text: String,
    titleLinkPairs: List<Pair<String, String>>,
    onLinkClick: (String) -> Unit
) {
    // The tag list survives recomposition, and the click handler reads it to know which tags to
    // look up.
    val linkTags = remember { mutableListOf<String>() }
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Italic,
                baselineShift = BaselineShift.Superscript
            )
        ) {
            append(text)
        }
        // The builder runs again on each recomposition, so clearing stops the remembered list from
        // gathering duplicate tags.
        linkTags.clear()
        // Only the first match of each title becomes a link, because indexOf returns the earliest
        // position.
        titleLinkPairs.forEachIndexed { index, (title, url) ->
            val position = text.indexOf(title)
            addStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                ),
                start = position,
                end = position + title.length,
            )

            "URL-$index".also {
                linkTags.add(it)
                addStringAnnotation(
                    tag = it,
                    annotation = url,
                    start = position,
                    end = position + title.length
                )
            }
        }
    }

    ClickableText(
        text = annotatedLinkString,
        modifier = Modifier.padding(horizontal = 12.dp),
        onClick = { offset ->
            var annotation: AnnotatedString.Range<String>? = null
            for (tag in linkTags) {
                // Finds annotations with this tag whose range covers the tapped offset. For
                // example, in "Read Terms" with title "Terms" (range 5 to 10), a tap at offset 7
                // matches.
                annotation = annotatedLinkString
                    .getStringAnnotations(tag, offset, offset)
                    .firstOrNull()
                if (annotation != null) break
            }
            annotation?.let {
                // item is the URL stored for the tapped title. Taps outside every link call
                // nothing.
                onLinkClick(it.item)
            }
        }
    )

}
