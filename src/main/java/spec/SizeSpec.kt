package spec

/**
 * The width and height measure specs a SizeProvider measures against.
 */
data class SizeSpec(val widthSpec: Int, val heightSpec: Int)
