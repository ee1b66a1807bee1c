/*
 * Wraps the diagnostic-code copy callback as a suspend CoroutineScope-receiver lambda.
 */
package app.peldevia

import kotlinx.coroutines.CoroutineScope

internal fun diagnosticsCardStackedCopy(
    onCopyDiagnosticCode: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    onCopyDiagnosticCode()
}
