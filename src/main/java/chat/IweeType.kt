/*
 * Holds a single type whose string value is iwee.
 */
package chat

enum class IweeType(
    val value: String
) {
    IWEE("iwee")
}
