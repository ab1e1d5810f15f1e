// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview (not served here): the annotation
// only, with the parameters the app's previews use.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val name: String = "",
    val showBackground: Boolean = false,
    val showSystemUi: Boolean = false,
    val device: String = "",
)
