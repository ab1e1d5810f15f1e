/*
 * A runtime exception whose message defaults to "MemoryCrash" when none is passed.
 */
package app.quiet.shared.functional.crash

internal class MemoryCrash(override val message: String = "MemoryCrash") : RuntimeException()
