package app.peldevia;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart bodies behind the ExternalSyntheticLambda classes. Kotlin can neither name a file facade
 * nor hand a Composer to a composable, so these are Java; each reruns its composable as the
 * Compose compiler's own restart lambda does, forcing it and keeping the default mask.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PeldeViaUiKt {
  private PeldeViaUiKt() {}

  // The arguments follow PeldeViaAndroidUi's order, then the two changed masks, defaults, the
  // composer and force.
  public static Unit PeldeViaAndroidUi$lambda$13(
      ChannelUiState channelState, String channelName, boolean largeText,
      AppUpdateUiState updateState, AppUpdateActions updateActions, ChannelActions channelActions,
      String diagnosticsTitle, Function1 onCopyDiagnosticCode, String talkLabel,
      Function1 secondCallback, Function0 onChatPttClick, SnackbarHostState snackbarHostState,
      int changed, int changed1, int defaults, Composer composer, int force) {
    // changed | 1 forces the rerun instead of a skip. changed1 and defaults pass through
    // unchanged, so defaulted parameters such as snackbarHostState are still filled in.
    PeldeViaAndroidUiKt.PeldeViaAndroidUi(
        channelState, channelName, largeText, updateState, updateActions, channelActions,
        diagnosticsTitle, onCopyDiagnosticCode, talkLabel, secondCallback, onChatPttClick,
        snackbarHostState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
        RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
    // The body must return Unit.INSTANCE, so the calling lambda can hand it back as a Kotlin
    // function result.
    return Unit.INSTANCE;
  }

  // Seven parameters need only one changed mask; PeldeViaAndroidUi's twelve need two.
  public static Unit ChatPttControl$lambda$26(
      int channelNumber, String channelName, Function0 onClick, String talkLabel, String stopLabel,
      boolean talking, Float level, int changed, int defaults, Composer composer, int force) {
    PeldeViaAndroidUiKt.ChatPttControl(
        channelNumber, channelName, onClick, talkLabel, stopLabel, talking, level, composer,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }
}
