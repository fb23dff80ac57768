/*
 * Hands conversation lists from callers to registered observers on a dedicated thread.
 * submitConversations turns each list into JSON on a single-thread executor and queues the string.
 * The subscriber thread takes strings in order and gives each to every observer. start must run
 * first to launch the thread; stop sets the flag and interrupts the blocked take.
 */
package app.im2

import app.log2.LogFacade
import app.util.JsonUtils
import com.garsavo.database.bean.ConversationBean
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

object MessageSubscriber {

    private var thread: Thread? = null

    @Volatile
    private var stopped = false

    private val conversationQueue = LinkedBlockingQueue<String>()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * A copy-on-write list, so observers can be added or removed while the loop goes through them.
     */
    private val observers: MutableList<ConversationObserver> = CopyOnWriteArrayList()

    private fun runSubscriberLoop() {
        while (!stopped) {
            try {
                // take blocks until a string arrives. The interrupt from stop throws here and is
                // caught below, after which the loop sees stopped and exits.
                var data = conversationQueue.take()
                for (observer in observers) {
                    observer.conversations(data)
                }
            } catch (e: Exception) {
            }
        }
        // Resetting the flag and clearing thread let a later start launch a fresh loop.
        stopped = false
        thread = null
        LogFacade.info("LogIMSubscriber", "IMSubscriber mThread is exit.")
    }

    fun start() {
        if (thread != null) {
            return
        }

        thread = Thread { runSubscriberLoop() }

        val conversations = conversationQueue.size
        val observers = observers.size
        LogFacade.info("LogIMSubscriber", "IMSubscriber start :: before conversationQueue:$conversations,mObservers:$observers")

        // Strings queued before the thread starts are discarded.
        conversationQueue.clear()

        thread?.start()

        LogFacade.info("LogIMSubscriber", "IMSubscriber start :: after conversationQueue:${conversationQueue.size},mObservers:${this.observers.size}")
    }

    fun stop() {
        stopped = true
        thread?.interrupt()
    }

    fun submitConversations(data: List<ConversationBean>) {
        LogFacade.info("LogIMSubscriber", "submitConversation :: data:" + data.size)

        // From stop until the loop resets the flag, submissions are ignored.
        if (stopped) return
        if (data.isEmpty()) {
            // An empty list goes through the executor as the literal "null", so it stays in
            // order with earlier lists still being encoded.
            executor.submit { conversationQueue.offer("null") }
            return
        }

        executor.submit { enqueueConversations(data) }
    }

    private fun enqueueConversations(data: List<ConversationBean>) {
        conversationQueue.offer(JsonUtils.toJson(data))
    }

    fun addObserver(observer: ConversationObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: ConversationObserver) {
        observers.remove(observer)
    }

    interface ConversationObserver {
        fun conversations(conversation: String?)
    }
}
