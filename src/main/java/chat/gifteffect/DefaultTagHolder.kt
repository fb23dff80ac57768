/*
 * Implements TagHolder, holding only a private tag set to the class's simple name.
 */
package chat.gifteffect

class DefaultTagHolder : TagHolder {
    private val tag: String = DefaultTagHolder::class.java.simpleName
}
