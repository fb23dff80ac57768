/*
 * Deep-merges properties into the receiver in place and returns it: keys holding objects on both
 * sides merge recursively, others are overwritten, so {a:{x:1}} plus {a:{y:2},b:3} gives
 * {a:{x:1,y:2},b:3}.
 */
package app.member

import org.json.JSONObject

/**
 * 将properties合并到当前JSONObject中。
 *
 * @param properties  需要合并的JSONObject
 * @return 合并后的当前JSONObject
 */
fun JSONObject.mergeJson(properties: JSONObject): JSONObject {
    val keys = properties.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val newVal = properties.opt(key)

        val originVal = this.opt(key)

        if (originVal != null && originVal is JSONObject && newVal is JSONObject) {
            // 进行合并
            // 递归调用原来的新逻辑，但是注意，这里的origin是需要带入原values的
            originVal.mergeJson(newVal)
        } else {
            put(key, newVal)
        }
    }
    return this
}
