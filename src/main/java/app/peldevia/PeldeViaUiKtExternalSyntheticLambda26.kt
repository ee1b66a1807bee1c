/*
 * Stores the arguments of one ChatPttControl call and, when invoked with two values, passes them
 * all unchanged to PeldeViaUiKt.`ChatPttControl$lambda$26`.
 */
package app.peldevia

import androidx.compose.runtime.Composer

class PeldeViaUiKtExternalSyntheticLambda26(
    val channelNumber: Int,
    val channelName: String,
    val onClick: Function0<*>,
    val talkLabel: String,
    val stopLabel: String,
    val talking: Boolean,
    val level: Float?,
    val changed: Int,
    val defaults: Int
) : (Any?, Any?) -> Any? {
    // Recomposition callback: forwards the captured arguments together with the composer
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts throw ClassCastException unless p1 is a Composer and p2 an Int.
        return PeldeViaUiKt.`ChatPttControl$lambda$26`(
            channelNumber, channelName, onClick, talkLabel, stopLabel, talking, level, changed,
            defaults, p1 as Composer, p2 as Int
        )
    }
}
