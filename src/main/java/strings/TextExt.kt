package strings

/** True for a null or empty text. */
fun CharSequence?.isEmptyText(): Boolean = this.isNullOrEmpty()
