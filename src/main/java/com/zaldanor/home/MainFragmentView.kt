package com.zaldanor.home

interface MainFragmentView {
    fun showMainBuyCoin(check: Boolean = false)
    fun riskStatus(msg: String? = null)
    /**
     * isFemale is the only argument without a default and must always be passed.
     */
    fun matchPop(
        from: String = "",
        isFemale: Int,
        gender: Int = 0,
        matched: Int = 0,
        age: Long? = null,
        msg: String? = null,
    )
}
