/*
 * Holds a process's name, pid, importance and default-process flag in an immutable data class,
 * built either directly or step by step through a chained Builder.
 */
package report

/**
 * Process details: name, pid, importance and whether it is the app's default process.
 */
object ProcessProto {
    data class ProcessInfo(
        val processName: String,
        val pid: Int,
        val importance: Int,
        val isDefaultProcess: Boolean,
    ) {
        class Builder {
            /**
             * A field left unset builds with these defaults: an empty name, pid 0, importance 0
             * and false, so build never fails on missing data.
             */
            private var processName: String = ""
            private var pid: Int = 0
            private var importance: Int = 0
            private var isDefaultProcess: Boolean = false

            fun setProcessName(processName: String) = apply { this.processName = processName }
            fun setPid(pid: Int) = apply { this.pid = pid }
            fun setImportance(importance: Int) = apply { this.importance = importance }
            fun setIsDefaultProcess(isDefaultProcess: Boolean) = apply { this.isDefaultProcess = isDefaultProcess }
            fun build() = ProcessInfo(processName, pid, importance, isDefaultProcess)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }
}
