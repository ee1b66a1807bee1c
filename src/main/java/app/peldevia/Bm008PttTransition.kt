/*
 * Press and release events, each tagged with a source such as "spp".
 */
package app.peldevia

sealed interface Bm008PttTransition {
    data class Down(val source: String) : Bm008PttTransition
    data class Up(val source: String) : Bm008PttTransition
}
