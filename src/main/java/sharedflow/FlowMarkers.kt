package sharedflow

import mf.C_2

/**
 * Each marker is a single shared instance, so it can be recognised by reference.
 */
internal object FlowMarkers {
    @JvmField
    val NULL = C_2("NULL")

    @JvmField
    val UNINITIALIZED = C_2("UNINITIALIZED")

    @JvmField
    val DONE = C_2("DONE")
}
