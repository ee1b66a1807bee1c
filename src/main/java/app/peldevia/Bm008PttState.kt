/*
 * Tracks whether PTT handling is enabled and whether the button is held, turning parser commands
 * and disconnects into Down and Up transitions. Every public method is synchronized on the
 * instance. A release yields Up only while held, so repeated releases return null.
 */
package app.peldevia

class Bm008PttState {
    private var active = false
    private var held = false

    @Synchronized
    fun setActive(value: Boolean, releaseReason: String): Bm008PttTransition? {
        active = value
        return if (value) null else release(releaseReason)
    }

    @Synchronized
    fun command(command: String): Bm008PttTransition? {
        if (!active) return null

        return when (command) {
            // A repeated press while already held produces no transition.
            Bm008ProtocolParser.PTT_DOWN -> if (held) null else {
                held = true
                Bm008PttTransition.Down("spp")
            }
            Bm008ProtocolParser.PTT_UP -> release("spp")
            else -> null
        }
    }

    @Synchronized
    fun connectionLost(reason: String): Bm008PttTransition? = release(reason)

    @Synchronized
    fun consumesMediaKey(keyCode: Int, mediaKeys: Set<Int>): Boolean =
        active && keyCode in mediaKeys

    private fun release(source: String): Bm008PttTransition? {
        if (!held) return null
        held = false
        return Bm008PttTransition.Up(source)
    }
}
