package app.router.loader

import dispatch.Consumer2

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
     * Consumer2.
     */
    fun createConsumer(): Consumer2 {
        return getClazz().getConstructor().newInstance() as Consumer2
    }

    fun getClazz(): Class<*> {
        if (clazz == null) {
            clazz = Class.forName(className)
        }
        return clazz!!
    }

}
