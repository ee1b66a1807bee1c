/*
 * Names the two RFCOMM socket modes that bm008RfcommOrder arranges into attempt order.
 */
package app.peldevia

enum class Bm008RfcommMode { Secure, Insecure }
