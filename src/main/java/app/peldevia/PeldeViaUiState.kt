package app.peldevia

/**
 * What the screen shows of the current channel; diagnosticCode is null when there is no report.
 */
data class ChannelUiState(
    val number: Int,
    val canHold: Boolean,
    val talking: Boolean,
    val diagnosticCode: String?
)

/**
 * Starts and ends talking on the current channel.
 */
interface ChannelActions {
    /**
     * The tests show the halo calling pttUp after every pttDown, even when the press is cancelled.
     */
    fun pttDown()
    fun pttUp()
}

/**
 * Update state handed to the screen; the screen reads none of it.
 */
class AppUpdateUiState

/**
 * Update actions handed to the screen; the screen calls none of them.
 */
interface AppUpdateActions
