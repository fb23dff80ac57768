package util

/** The wall clock the IM database uses for message ages. */
object TimeUtil {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
