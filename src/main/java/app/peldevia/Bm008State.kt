/*
 * Helpers for choosing a device, ordering RFCOMM connection attempts and spacing reconnect
 * retries.
 */
package app.peldevia

import java.util.UUID

fun selectBm008Device(
    devices: List<Bm008DeviceDescriptor>,
    sppUuid: UUID
): Int? {
    // A BM008 name match wins whatever UUIDs it offers, and a null name never matches.
    val exact = devices.indexOfFirst { it.name?.contains("BM008", ignoreCase = true) == true }
    if (exact >= 0) return exact

    // Otherwise accept a PTT device that offers the SPP service.
    val fallback = devices.indexOfFirst {
        it.name?.contains("PTT", ignoreCase = true) == true && sppUuid in it.uuids
    }
    return fallback.takeIf { it >= 0 }
}

/**
 * A null or Secure preference both try Secure first.
 */
fun bm008RfcommOrder(preferred: Bm008RfcommMode?): List<Bm008RfcommMode> =
    if (preferred == Bm008RfcommMode.Insecure) {
        listOf(Bm008RfcommMode.Insecure, Bm008RfcommMode.Secure)
    } else {
        listOf(Bm008RfcommMode.Secure, Bm008RfcommMode.Insecure)
    }

/**
 * The delay grows per failure: 0 gives 1 s, 1 gives 3 s, 2 gives 7 s, and higher or negative
 * counts give 10 s.
 */
fun bm008ReconnectDelayMs(failureCount: Int): Long =
    when (failureCount) {
        0 -> 1_000L
        1 -> 3_000L
        2 -> 7_000L
        else -> 10_000L
    }
