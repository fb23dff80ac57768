/*
 * Gives each item category a string code, some of them negative, and a title.
 */
package chat

enum class ItemCategory (
    val value:String,
    val title: String = ""
){
    CLASSIC("1","经典"),
    BACKPACK("0","背包"),
    PARTNER("-1","搭子"),
    INTIMACY("-2","亲密度")
}
