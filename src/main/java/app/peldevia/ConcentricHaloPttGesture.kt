package app.peldevia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Press-and-hold handling: a press starts talking if holding is allowed; release or cancel always ends it
internal fun concentricHaloPttGesture(
    currentCanHold: State<Boolean>,
    currentPttDown: State<() -> Unit>,
    currentPttUp: State<() -> Unit>
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false)
    if (currentCanHold.value) {
        // Talking starts only when holding is allowed at the moment of the press; otherwise the
        // press is ignored.
        currentPttDown.value()
        try {
            waitForUpOrCancellation()
        } finally {
            // Runs even if the coroutine is cancelled, so talking never stays on after the pointer
            // leaves.
            currentPttUp.value()
        }
    }
}
