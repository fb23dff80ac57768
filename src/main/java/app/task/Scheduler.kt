/*
 * Selects whether SerialTaskQueue runs each task on its worker thread or on the main thread.
 */
package app.task

enum class Scheduler {
    DEFAULT, UI
}
