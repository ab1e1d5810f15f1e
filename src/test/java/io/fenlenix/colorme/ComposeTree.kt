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
    /**
     * Starts MainActivity as Android would, with the install-time INTERNET permission granted and
     * animations off as on a test device (a looping animation, such as the review screen's Lottie,
     * would otherwise never let the looper go idle).
     */
    fun launch(): MainActivity {
        resumeUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The Compose views of every window (activity, dialogs, sheets). */
    private fun composeWindows(): List<ViewRootForTest> {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
        return views.flatMap { composeViews(it) }
    }

    private fun roots(): List<SemanticsNode> = composeWindows().map { it.semanticsOwner.unmergedRootSemanticsNode }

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
            relayout()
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

    /** Clicks the first clickable sibling after the node showing [text] (e.g. an icon button without a label). */
    fun clickAfter(text: String) {
        waitForText(text)
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
        val siblings = node.parent!!.children
        siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }

    /** Types [text] into the last editable text field on screen. */
    fun type(text: String) {
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        waitFor(100) { false }
    }

    /** The NavHostController of the activity's NavHost, read from its composition's slot table. */
    fun navController(activity: android.app.Activity): androidx.navigation.NavHostController {
        fun field(o: Any, name: String): Any = generateSequence<Class<*>>(o.javaClass) { it.superclass }
            .first { c -> c.declaredFields.any { it.name == name } }.getDeclaredField(name).apply { isAccessible = true }.get(o)!!
        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val table = field(field(field(view, "composition"), "original"), "slotTable") as androidx.compose.runtime.tooling.CompositionData
        fun find(groups: Iterable<androidx.compose.runtime.tooling.CompositionGroup>): androidx.navigation.NavHostController? =
            groups.firstNotNullOfOrNull { g -> g.data.filterIsInstance<androidx.navigation.NavHostController>().firstOrNull() ?: find(g.compositionGroups) }
        return find(table.compositionGroups) ?: error("no NavHostController in the composition")
    }

    /** Whether the innermost clickable holding [text] is enabled, as a person's tap needs. */
    fun enabled(text: String): Boolean = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .last { n -> all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } } }
        .config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * Asks every window for a layout pass, as a drawn frame would: Robolectric draws no frames, and
     * Compose lays out content whose size animates (navigation, sheets) in its draw pass.
     */
    fun relayout() = composeWindows().forEach { it.view.requestLayout() }

    /**
     * Runs what Compose's main dispatcher still holds from an earlier test. Robolectric drops the
     * looper's messages between tests; a test that ends mid-frame leaves the dispatcher (one for the
     * whole JVM) waiting for its dropped dispatch for good, and nothing recomposes after that.
     */
    private fun resumeUiDispatcher() {
        val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as android.view.Choreographer.FrameCallback).doFrame(System.nanoTime())
    }
}
