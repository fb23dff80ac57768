package data.node

/**
 * A node of a timed link list, as the link stores hand it out.
 */
interface LinkNode
