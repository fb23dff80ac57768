/*
 * Names two rendering modes, FULL and COMPAT, as an enum.
 */
package app.mode

enum class RenderMode {
    FULL,
    COMPAT
}
