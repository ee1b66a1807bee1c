/*
 * Renders a full-width card with a diagnostics heading and, when a code is given, that code with a
 * copy button. DiagnosticsCard creates a coroutine scope and wraps the content in
 * BoxWithConstraints. DiagnosticsCardContent then uses the measured maxWidth and the largeText
 * flag to choose a stacked layout or a single-row layout. In either layout the button's click
 * launches a coroutine in the card's shared scope, built from onCopyDiagnosticCode.
 */
package app.peldevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Diagnostics card of the screen; copies launch in a scope tied to the card.
 */
@Composable
fun DiagnosticsCard(
    largeText: Boolean,
    code: String?,
    title: String,
    onCopyDiagnosticCode: suspend () -> Unit,
) {
    // The scope survives recompositions and is cancelled when the card leaves composition, so a
    // copy still running then is cancelled with it.
    val scope = rememberCoroutineScope()
    Card(modifier = Modifier.fillMaxWidth()) {
        // Padding is applied before BoxWithConstraints, so the maxWidth the content reads is the
        // width inside the 16dp padding.
        BoxWithConstraints(modifier = Modifier.padding(16.dp)) {
            DiagnosticsCardContent(largeText, code, title, scope, onCopyDiagnosticCode)
        }
    }
}

/**
 * Declared on BoxWithConstraintsScope to read maxWidth; for example, 150dp of inner width makes
 * stackCode true even when largeText is false.
 */
@Composable
private fun BoxWithConstraintsScope.DiagnosticsCardContent(
    largeText: Boolean,
    code: String?,
    title: String,
    scope: CoroutineScope,
    onCopyDiagnosticCode: suspend () -> Unit,
) {
    // Put the copy button below the code when text is large or the card is narrow.
    val stackCode = largeText || maxWidth < 160.dp
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_ui_diagnostics),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // A null code draws only the heading row; an empty string still draws the code line and
        // the button.
        code?.let { diagCode ->
            if (stackCode) {
                // No maxLines is set here, so a long code wraps over as many lines as it needs.
                Text(
                    text = diagCode,
                    modifier = Modifier.testTag("diagnosticReportCode"),
                    fontWeight = FontWeight.Medium,
                )
                // remember keyed on scope and callback keeps one onClick lambda across
                // recompositions, rebuilding it only when either key changes.
                DiagnosticCopyButton(
                    onClick = remember(scope, onCopyDiagnosticCode) {
                        {
                            // The block comes from diagnosticsCardStackedCopy applied to the
                            // callback; each click launches a separate coroutine.
                            scope.launch(block = diagnosticsCardStackedCopy(onCopyDiagnosticCode))
                        }
                    },
                    modifier = Modifier.align(Alignment.End),
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) is measured after the unweighted button, so the code takes only
                    // the leftover width and is cut to one line with an ellipsis instead of
                    // pushing the button out.
                    Text(
                        text = diagCode,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("diagnosticReportCode"),
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    DiagnosticCopyButton(
                        onClick = remember(scope, onCopyDiagnosticCode) {
                            {
                                // Same click handling as the stacked branch, but the block is
                                // built by diagnosticsCardRowCopy.
                                scope.launch(block = diagnosticsCardRowCopy(onCopyDiagnosticCode))
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Copy button of the diagnostics card: the copy icon and the word "Copy".
 */
@Composable
private fun DiagnosticCopyButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // TextButton lays its content out in a row, so the icon, spacer and label sit side by side.
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_ui_copy),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(6.dp))
        // The label is a literal string, not a string resource, so it is not localized.
        Text(text = "Copy")
    }
}
