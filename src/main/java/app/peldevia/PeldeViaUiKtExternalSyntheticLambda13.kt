package app.peldevia

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

/**
 * Captures every argument of one PeldeViaAndroidUi call so Compose can rerun it on recomposition;
 * field order must match the parameter order of the target function exactly.
 */
class PeldeViaUiKtExternalSyntheticLambda13(
    val channelState: ChannelUiState,
    val channelName: String,
    val largeText: Boolean,
    val updateState: AppUpdateUiState,
    val updateActions: AppUpdateActions,
    val channelActions: ChannelActions,
    val diagnosticsTitle: String,
    val onCopyDiagnosticCode: Function1<*, *>,
    val talkLabel: String,
    val secondCallback: Function1<*, *>,
    val onChatPttClick: Function0<*>,
    val snackbarHostState: SnackbarHostState,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (Any?, Any?) -> Any? {
    // Recomposition callback: forwards the captured arguments together with the composer
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a Composer and the second an Int, or the casts throw
        // ClassCastException.
        return PeldeViaUiKt.`PeldeViaAndroidUi$lambda$13`(
            channelState, channelName, largeText, updateState, updateActions, channelActions,
            diagnosticsTitle, onCopyDiagnosticCode, talkLabel, secondCallback, onChatPttClick,
            snackbarHostState, changed, changed1, defaults,
            p1 as Composer, p2 as Int
        )
    }
}
