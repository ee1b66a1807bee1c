/*
 * Tests the BM008 helpers without a Bluetooth device. They feed byte chunks to a
 * Bm008ProtocolParser, move a Bm008PttState through presses and activation changes, and check
 * device choice by name and service UUID, the RFCOMM attempt order and the reconnect delays. Both
 * parser callbacks append to one events list, so the assertions check order as well as content.
 */
package app.peldevia

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The BM008 button's logic: stream parsing, press state, device choice, RFCOMM order and backoff.
 */
class Bm008Test {
    private val events = mutableListOf<String>()
    /**
     * The first callback gets complete commands and the second gets stray text; each tags its
     * entries so the two kinds can be told apart in the list.
     */
    private val parser = Bm008ProtocolParser({ events += "command $it" }, { events += "unparsed $it" })

    private fun feed(text: String) = parser.feed(text.toByteArray())

    @Test
    fun parserJoinsSplitCommandsAndReportsNoiseFirst() {
        feed("+PTT")
        assertEquals(emptyList<String>(), events)
        // Only count bytes are read, so the trailing "zz" never arrives.
        parser.feed("=Pzz".toByteArray(), 2)
        // Noise before the next command is reported as unparsed text, so the list ends as +PTT=P,
        // then xx, then +PTT=R.
        feed("xx+PTT=R")
        assertEquals(listOf("command +PTT=P", "unparsed xx", "command +PTT=R"), events)
    }

    @Test
    fun parserFlushesLeftoverAndDropsLongTextWithoutCommand() {
        feed("+PT")
        // The first flush reports the held +PT as unparsed; the second finds nothing left and
        // reports nothing.
        parser.flush()
        parser.flush()
        assertEquals(listOf("unparsed +PT"), events)
        events.clear()

        feed("a".repeat(256))
        assertEquals(emptyList<String>(), events)
        // 256 bytes with no command are still held; the 257th reports all 257 together as one
        // unparsed entry.
        feed("a")
        assertEquals(listOf("unparsed " + "a".repeat(257)), events)
    }

    @Test
    fun pttStateGivesOneDownAndOneUpPerPressWhileActive() {
        val state = Bm008PttState()
        assertNull(state.command(Bm008ProtocolParser.PTT_DOWN))
        assertNull(state.setActive(true, "enabled"))
        // Commands count only after setActive(true); the Down carries spp as its source.
        assertEquals(Bm008PttTransition.Down("spp"), state.command(Bm008ProtocolParser.PTT_DOWN))
        // A second down while pressed, noise, and an up with nothing pressed all give null, so
        // each press yields one Down and one Up.
        assertNull(state.command(Bm008ProtocolParser.PTT_DOWN))
        assertNull(state.command("noise"))
        assertEquals(Bm008PttTransition.Up("spp"), state.command(Bm008ProtocolParser.PTT_UP))
        assertNull(state.command(Bm008ProtocolParser.PTT_UP))
    }

    @Test
    fun pttStateReleasesWithReasonOnDisableAndConnectionLoss() {
        val state = Bm008PttState()
        state.setActive(true, "enabled")
        state.command(Bm008ProtocolParser.PTT_DOWN)
        assertEquals(Bm008PttTransition.Up("disabled"), state.setActive(false, "disabled"))

        state.setActive(true, "enabled")
        // With nothing pressed, a lost connection has nothing to release and returns null; once
        // pressed, it returns Up with the given reason.
        assertNull(state.connectionLost("lost"))
        state.command(Bm008ProtocolParser.PTT_DOWN)
        assertEquals(Bm008PttTransition.Up("lost"), state.connectionLost("lost"))
    }

    @Test
    fun mediaKeysAreConsumedOnlyWhileActive() {
        val state = Bm008PttState()
        val mediaKeys = setOf(79, 85)
        assertFalse(state.consumesMediaKey(79, mediaKeys))
        state.setActive(true, "enabled")
        assertTrue(state.consumesMediaKey(79, mediaKeys))
        assertFalse(state.consumesMediaKey(24, mediaKeys))
    }

    @Test
    fun deviceChoicePrefersNameThenPttWithSpp() {
        val spp = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        val pttWithSpp = Bm008DeviceDescriptor("PTT Button", setOf(spp))
        val pttWithoutSpp = Bm008DeviceDescriptor("PTT Button", emptySet())
        val bm008 = Bm008DeviceDescriptor("bm008-01", emptySet())
        val unnamed = Bm008DeviceDescriptor(null, setOf(spp))

        // Index 2, bm008-01, wins over the earlier PTT Button that has spp, so a matching name is
        // preferred to the service check.
        assertEquals(2, selectBm008Device(listOf(pttWithSpp, unnamed, bm008), spp))
        // No name matches here, so the PTT Button with spp at index 2 is chosen, and the unnamed
        // device and the one without spp are passed over.
        assertEquals(2, selectBm008Device(listOf(unnamed, pttWithoutSpp, pttWithSpp), spp))
        assertNull(selectBm008Device(listOf(unnamed, pttWithoutSpp), spp))
    }

    @Test
    fun rfcommOrderStartsWithInsecureOnlyWhenPreferred() {
        assertEquals(listOf(Bm008RfcommMode.Insecure, Bm008RfcommMode.Secure), bm008RfcommOrder(Bm008RfcommMode.Insecure))
        assertEquals(listOf(Bm008RfcommMode.Secure, Bm008RfcommMode.Insecure), bm008RfcommOrder(null))
    }

    @Test
    fun reconnectBackoffGrowsThenStaysAtTenSeconds() {
        // Attempts 0, 1 and 2 wait 1, 3 and 7 seconds; from attempt 3 on, even at 40, the wait
        // stays at 10 seconds.
        assertEquals(listOf(1_000L, 3_000L, 7_000L, 10_000L, 10_000L), listOf(0, 1, 2, 3, 40).map(::bm008ReconnectDelayMs))
    }
}
