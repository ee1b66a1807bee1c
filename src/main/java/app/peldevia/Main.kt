/*
 * Starts the desktop window and builds the app's only screen around one piece of state, talking.
 * The halo and the chat button change talking only through channelActions, and each recomposition
 * rebuilds the ChannelUiState from it. The copy action puts the build's diagnostic code on the
 * clipboard and then announces it in the snackbar.
 */
package app.peldevia

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

/**
 * The desktop start: one window showing the app, standing in for the Android host.
 */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "PeldeVia") { PeldeViaApp() }
}

/**
 * Holds the screen's state: the halo and the chat control both talk through the same actions,
 * and the diagnostic code identifies this build.
 */
@Composable
fun PeldeViaApp() {
    var talking by remember { mutableStateOf(false) }
    // Remembered, so the same object survives recomposition; its methods write talking, and that
    // triggers the next recomposition.
    val channelActions = remember {
        object : ChannelActions {
            override fun pttDown() { talking = true }
            override fun pttUp() { talking = false }
        }
    }
    val clipboard = LocalClipboardManager.current
    val snackbarHostState = remember { SnackbarHostState() }
    // For example, application ID app.peldevia, version name 0.9.0 and version code 1 give
    // "app.peldevia 0.9.0 (1)".
    val code = "${BuildConfig.APPLICATION_ID} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
    MaterialTheme {
        // The chat control reads talking when tapped: it calls pttUp while talking and pttDown
        // otherwise, so two taps act like one halo press and release.
        PeldeViaAndroidUi(
            channelState = ChannelUiState(number = 1, canHold = true, talking = talking, diagnosticCode = code),
            channelName = "General",
            largeText = false,
            updateState = remember { AppUpdateUiState() },
            updateActions = remember { object : AppUpdateActions {} },
            channelActions = channelActions,
            diagnosticsTitle = "Diagnostics",
            onCopyDiagnosticCode = {
                clipboard.setText(AnnotatedString(code))
                snackbarHostState.showSnackbar("Diagnostic code copied")
            },
            talkLabel = "Talk",
            secondCallback = {},
            onChatPttClick = { if (talking) channelActions.pttUp() else channelActions.pttDown() },
            snackbarHostState = snackbarHostState,
        )
    }
}
