/*
 * Turns an ASCII byte stream into PTT press and release commands, passing any other text to
 * onUnparsed. Each feed appends to one shared buffer and then pulls out every complete command in
 * stream order. flush hands off whatever is left and empties the buffer.
 */
package app.peldevia

import java.nio.charset.StandardCharsets

class Bm008ProtocolParser(
    private val onCommand: (String) -> Unit,
    private val onUnparsed: (String) -> Unit
) {
    private val buffer = StringBuilder()

    fun feed(bytes: ByteArray, count: Int = bytes.size) {
        // A command split across two feeds stays in the buffer until its remaining bytes arrive.
        buffer.append(String(bytes, 0, count, StandardCharsets.US_ASCII))
        drain()
    }

    fun flush() {
        if (buffer.isNotEmpty()) {
            onUnparsed(buffer.toString())
        }
        buffer.clear()
    }

    private fun drain() {
        while (true) {
            // Earliest known command in the buffer; without one, drop the buffer once it grows too long.
            val (command, index) = COMMANDS
                .map { command -> command to buffer.indexOf(command) }
                .filter { (_, index) -> index >= 0 }
                .minByOrNull { (_, index) -> index }
                ?: run {
                    if (buffer.length > MAX_BUFFER_LENGTH) {
                        onUnparsed(buffer.toString())
                        buffer.clear()
                    }
                    return
                }

            // Text before the match is reported first: for "xx+PTT=P", "xx" goes to onUnparsed,
            // then PTT_DOWN goes to onCommand.
            if (index > 0) onUnparsed(buffer.substring(0, index))
            buffer.delete(0, index + command.length)
            onCommand(command)
        }
    }

    companion object {
        const val PTT_DOWN = "+PTT=P"
        const val PTT_UP = "+PTT=R"
        private const val MAX_BUFFER_LENGTH = 256
        private val COMMANDS = listOf(PTT_DOWN, PTT_UP)
    }
}
