package dispatch

import app.route.BaseRouteHolder

/**
 * Subclasses decide matching in match and handle calls in consume; priority defaults to 0.
 */
abstract class RouteConsumer {

    /**
     * 消费者的优先级
     *
     * @return 返回消费者的优先级，默认为0
     */
    open fun getPriority(): Int = 0

    /**
     * 判断当前消费者是否匹配该API调用，
     *
     * @param call API实例抽象对象
     * @return true表示匹配成功
     */
    abstract fun match(call: BaseRouteHolder<*>): Boolean

    /**
     * 最终的消费处理逻辑
     *
     * @param call API实例抽象对象
     * @return 返回业务处理函数执行结果
     */
    abstract fun consume(call: BaseRouteHolder<*>): Any?

}
