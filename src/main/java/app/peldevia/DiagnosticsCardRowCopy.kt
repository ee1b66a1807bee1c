package app.peldevia

import kotlinx.coroutines.CoroutineScope

/**
 * Same wrapper as diagnosticsCardStackedCopy, kept as a distinct lambda instance for the row layout.
 */
internal fun diagnosticsCardRowCopy(
    onCopyDiagnosticCode: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    onCopyDiagnosticCode()
}
