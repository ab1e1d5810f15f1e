package io.fenlenix.colorme

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Reads the Compose semantics of every window (activity, dialogs, sheets) and clicks through it,
 * as a person would, without compose ui-test (not served here).
 */
object ComposeTree {
    /** Starts MainActivity as Android would, with the install-time INTERNET permission granted. */
    fun launch(): MainActivity {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.INTERNET)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun roots(): List<SemanticsNode> {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
        return views.flatMap { composeViews(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    fun nodes(): List<SemanticsNode> = roots().flatMap { all(it) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    /** Advances the main looper frame by frame, letting background work run, until [done]. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(5)
        }
        return false
    }

    fun waitForText(text: String, timeoutMs: Long = 10_000) {
        check(waitFor(timeoutMs) { has(text) }) { "\"$text\" not shown; screen: ${texts()}" }
    }

    /** Clicks the clickable node that holds [text] itself or in a descendant. */
    fun click(text: String) {
        waitForText(text)
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .lastOrNull { n -> all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } || c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(text) } } }
            ?: error("no clickable \"$text\"; screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }
}
