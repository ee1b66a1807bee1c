/*
 * Carries a device's optional name and service UUIDs for selectBm008Device to match.
 */
package app.peldevia

import java.util.UUID

data class Bm008DeviceDescriptor(
    val name: String?,
    val uuids: Set<UUID>
)
