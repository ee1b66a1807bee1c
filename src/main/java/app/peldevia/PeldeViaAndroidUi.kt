/*
 * Draws the channel screen from a ChannelUiState and turns touches into ChannelActions calls.
 * Holding the round halo drives pttDown and pttUp through a pointer gesture, the chat button calls
 * onChatPttClick, and the diagnostics card gets the code and the copy action. No state is kept
 * here: talking, canHold and the code come from the caller, who must recompose with a new
 * ChannelUiState before the halo colour or the button label changes.
 */
package app.peldevia

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The channel screen: heading, the hold-to-talk halo, the chat PTT control and the diagnostics
 * card. updateState, updateActions and secondCallback are handed in by the caller but not read
 * here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PeldeViaAndroidUi(
    channelState: ChannelUiState,
    channelName: String,
    largeText: Boolean,
    updateState: AppUpdateUiState,
    updateActions: AppUpdateActions,
    channelActions: ChannelActions,
    diagnosticsTitle: String,
    onCopyDiagnosticCode: suspend () -> Unit,
    talkLabel: String,
    secondCallback: (Any?) -> Unit,
    onChatPttClick: () -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The gesture outlives recompositions, so it reads the latest values through State.
    val currentCanHold = rememberUpdatedState(channelState.canHold)
    // A new bound reference is made on each recomposition, so if the caller passes a different
    // ChannelActions object, the running gesture calls the new one.
    val currentPttDown = rememberUpdatedState<() -> Unit>(channelActions::pttDown)
    val currentPttUp = rememberUpdatedState<() -> Unit>(channelActions::pttUp)
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = channelName, style = MaterialTheme.typography.headlineMedium)
            // Green when idle, red while talking, grey when holding is not allowed.
            val haloColor = when {
                // talking is tested first, so a press that is still going shows red even after
                // canHold has turned false.
                channelState.talking -> Color(0xFFC62828)
                channelState.canHold -> Color(0xFF2E7D32)
                else -> Color(0xFF757575)
            }
            Box(
                modifier = Modifier
                    .size(160.dp)
                    .background(haloColor, CircleShape)
                    .testTag("halo")
                    .pointerInput(Unit) {
                        // Keyed on Unit, this block starts once and is not restarted when
                        // arguments change, which is why it gets State holders instead of plain
                        // values. The tests expect a press to call pttDown only while canHold is
                        // true, and a release or a slide off the halo to call pttUp.
                        awaitEachGesture(concentricHaloPttGesture(currentCanHold, currentPttDown, currentPttUp))
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(text = talkLabel, color = Color.White)
            }
            // No level is passed, so the chat control shows no progress bar on this screen.
            ChatPttControl(
                channelNumber = channelState.number,
                channelName = channelName,
                onClick = onChatPttClick,
                talkLabel = talkLabel,
                stopLabel = "Stop",
                talking = channelState.talking,
            )
            // The tests expect the card to hide the code and Copy when diagnosticCode is null, and
            // to put Copy under the code instead of beside it when largeText is true.
            DiagnosticsCard(largeText, channelState.diagnosticCode, diagnosticsTitle, onCopyDiagnosticCode)
        }
    }
}

/**
 * Text-chat PTT: a tap toggles talking, so the button shows stopLabel while talking. level, when
 * known, is the input level from 0 to 1.
 */
@Composable
fun ChatPttControl(
    channelNumber: Int,
    channelName: String,
    onClick: () -> Unit,
    talkLabel: String,
    stopLabel: String,
    talking: Boolean,
    level: Float? = null,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = channelNumber.toString(), style = MaterialTheme.typography.titleMedium)
            Text(text = channelName)
        }
        Button(onClick = onClick) {
            // The label follows the talking value passed in, not the click itself; it changes only
            // when the caller recomposes with new state.
            Text(text = if (talking) stopLabel else talkLabel)
        }
        // Null draws nothing; a value such as 0.5 draws the bar half full. The progress is given
        // as a lambda, which the bar reads when it draws.
        level?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
    }
}
