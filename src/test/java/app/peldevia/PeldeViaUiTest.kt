/*
 * Renders the channel screen, the chat control, the diagnostics card and the whole desktop app
 * with the Compose test rule, then presses and clicks nodes found by tag or text. Callbacks append
 * to lists or counters. Some tests change mutableStateOf variables partway through, so the running
 * composition picks up new values without its content being set again.
 */
package app.peldevia

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/**
 * The screen as its recomposition lambdas and the desktop start show it.
 */
class PeldeViaUiTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun lambda13ShowsScreenWhoseHaloTalksOnlyWhenAllowed() {
        val events = mutableListOf<String>()
        var canHold by mutableStateOf(true)
        val actions = object : ChannelActions {
            override fun pttDown() { events += "down" }
            override fun pttUp() { events += "up" }
        }
        val copy: suspend () -> Unit = { events += "copy" }
        rule.setContent {
            // The suspend copy action is passed as a Function1 because a suspend lambda takes its
            // continuation as one argument. changed, changed1 and defaults are all zero, and the
            // result is invoked with the current composer.
            PeldeViaUiKtExternalSyntheticLambda13(
                ChannelUiState(7, canHold, false, "diag-7"), "Base", false, AppUpdateUiState(),
                object : AppUpdateActions {}, actions, "Diagnostics", copy as Function1<*, *>, "Talk",
                { _: Any? -> }, {}, SnackbarHostState(), 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        val halo = rule.onNodeWithTag("halo")
        halo.performTouchInput { down(center) }
        halo.performTouchInput { up() }
        rule.onNodeWithText("Copy").performClick()
        // Waits for the suspend copy action to run before the list is checked.
        rule.waitForIdle()
        assertEquals(listOf("down", "up", "copy"), events)

        // The halo gesture is not restarted, so this checks that it reads the new canHold: with
        // holding off, neither down nor up is recorded.
        canHold = false
        rule.waitForIdle()
        halo.performTouchInput { down(center) }
        halo.performTouchInput { up() }
        assertEquals(listOf("down", "up", "copy"), events)

        // Sliding off the halo cancels the press, which ends talking as a release does.
        canHold = true
        rule.waitForIdle()
        halo.performTouchInput { down(center) }
        // Twice the node's width and height, measured from its corner, puts the pointer well
        // outside the halo.
        halo.performTouchInput { moveTo(Offset(width * 2f, height * 2f)) }
        halo.performTouchInput { up() }
        assertEquals(listOf("down", "up", "copy", "down", "up"), events)
    }

    @Test
    fun lambda26ShowsChatControlThatTogglesOnTap() {
        var clicks = 0
        var talking by mutableStateOf(false)
        var level by mutableStateOf<Float?>(null)
        rule.setContent {
            PeldeViaUiKtExternalSyntheticLambda26(3, "Base", { clicks++ }, "Talk", "Stop", talking, level, 0, 0)
                .invoke(currentComposer, 0)
        }
        // Matches only a bar at 0.5 within 0 to 1, so it checks both that the bar appears and what
        // value it shows.
        val bar = hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f))
        rule.onNodeWithText("Base").assertExists()
        rule.onNode(bar).assertDoesNotExist()
        rule.onNodeWithText("Talk").performClick()
        assertEquals(1, clicks)

        talking = true
        level = 0.5f
        rule.onNodeWithText("Stop").assertExists()
        rule.onNode(bar).assertExists()
    }

    @Test
    fun diagnosticsCardStacksCopyForLargeTextAndHidesItWithoutCode() {
        var largeText by mutableStateOf(false)
        var code by mutableStateOf<String?>(null)
        rule.setContent { DiagnosticsCard(largeText, code, "Diagnostics", {}) }
        rule.onNodeWithText("Diagnostics").assertExists()
        rule.onNodeWithTag("diagnosticReportCode").assertDoesNotExist()
        rule.onNodeWithText("Copy").assertDoesNotExist()

        code = "diag-1"
        val codeBounds = rule.onNodeWithTag("diagnosticReportCode").getUnclippedBoundsInRoot()
        val besideBounds = rule.onNodeWithText("Copy").getUnclippedBoundsInRoot()
        // Copy's top is above the code's bottom, so the two share a row.
        assertTrue(besideBounds.top < codeBounds.bottom)

        largeText = true
        val stackedCode = rule.onNodeWithTag("diagnosticReportCode").getUnclippedBoundsInRoot()
        // With large text, Copy starts at or below the code's bottom, so it sits underneath.
        assertTrue(rule.onNodeWithText("Copy").getUnclippedBoundsInRoot().top >= stackedCode.bottom)
    }

    @Test
    fun appTalksWhileHaloIsHeldTogglesOnChatAndCopiesCode() {
        // Keeps the last text set, so the copied code can be read back.
        val clipboard = object : ClipboardManager {
            var copied: AnnotatedString? = null
            override fun getText() = copied
            override fun setText(annotatedString: AnnotatedString) { copied = annotatedString }
        }
        rule.setContent {
            CompositionLocalProvider(LocalClipboardManager provides clipboard) { PeldeViaApp() }
        }
        val halo = rule.onNodeWithTag("halo")
        val chatButton = hasText("Talk") and hasClickAction()
        halo.performTouchInput { down(center) }
        // Holding the halo sets talking, and the chat button shows Stop until the release.
        rule.onNodeWithText("Stop").assertExists()
        halo.performTouchInput { up() }
        rule.onNodeWithText("Stop").assertDoesNotExist()

        // Two taps turn talking on and back off, which leaves the Talk button.
        rule.onNode(chatButton).performClick()
        rule.onNodeWithText("Stop").performClick()
        rule.onNode(chatButton).assertExists()

        // With automatic time off, the clock moves only through advanceTimeBy; the 500 ms lets the
        // copy action write the clipboard and show the snackbar, which is then checked.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Copy").performClick()
        rule.mainClock.advanceTimeBy(500)
        // This is the code PeldeViaApp builds from the application ID, version name and version
        // code.
        assertEquals("app.peldevia 0.9.0 (1)", clipboard.copied?.text)
        rule.onNodeWithText("Diagnostic code copied").assertExists()
    }
}
