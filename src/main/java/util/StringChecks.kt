package util

/** True for a null or empty string. */
fun String?.isNullOrNoEmpty(): Boolean = this.isNullOrEmpty()
