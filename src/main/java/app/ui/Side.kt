/*
 * Names the two horizontal sides, left and right.
 */
package app.ui

enum class Side {
    LEFT, RIGHT
}
