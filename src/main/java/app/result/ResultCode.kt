package app.result

/**
 * 结果码
 */
enum class ResultCode(val value: Int) {

    /***
     * 成功
     */
    SUCCESS(0),

    /***
     * 未知错误
     */
    UNKNOWN(-1),

    /***
     * 异常
     */
    EXCEPTION(-2),

    /***
     * 超时
     */
    TIMEOUT(-3),

    /***
     * 不必要
     */
    UNNECESSARY(-4),

    /***
     * 达到最大次数
     */
    REACH_MAX_COUNT(-5),
}
