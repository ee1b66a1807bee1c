package app.peldevia

import kotlinx.coroutines.CoroutineScope

/**
 * Same wrapper as diagnosticsCardCopyA, kept as a distinct lambda instance.
 */
internal fun diagnosticsCardCopyB(
    onCopyDiagnosticCode: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    onCopyDiagnosticCode()
}
