/*
 * Contract for refreshing member data, returning body and code through an optional callback.
 */
package app.member

interface MemberUpdater {
    // 更新成员信息，并通过回调返回结果
    fun updateMember(callback: ((bodyStr: String?, code: Int?) -> Unit)? = null)
}
