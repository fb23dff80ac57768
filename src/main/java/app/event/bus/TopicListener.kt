package app.event.bus

/**
 * 带 topic 的事件监听接口。
 */
interface TopicListener : EventListener {
    /**
     * This is not a fun interface, so implementations must supply a topic, which may be null.
     */
    val topic: String?
}
