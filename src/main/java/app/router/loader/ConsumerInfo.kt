package app.router.loader

import dispatch.RouteConsumer

/**
 * 服务与实现的消费者--初始化对象信息
 */
class ConsumerInfo(private var clazz: Class<*>) {
    val className: String = clazz.name
    override fun toString(): String {
        return "ConsumerInfo(classname=$className)"
    }

    /**
     * The class needs a public no-argument constructor. The cast fails if it is not an
     * RouteConsumer.
     */
    fun createConsumer(): RouteConsumer {
        return getClazz().getConstructor().newInstance() as RouteConsumer
    }

    fun getClazz(): Class<*> {
        if (clazz == null) {
            clazz = Class.forName(className)
        }
        return clazz!!
    }

}
