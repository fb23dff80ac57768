package viewmodel

/** A plain monitor object for `synchronized` blocks. */
class LockObject
