/*
 * Declares access to LinkNode entries: setting a delay, finding a node's position and reading the
 * first node.
 */
package data.link

import data.node.LinkNode

interface TimedLinkStore {
    fun setDelay(delay: Long)

    fun positionOf(node: LinkNode): Long

    fun getFirst(): LinkNode?
}
