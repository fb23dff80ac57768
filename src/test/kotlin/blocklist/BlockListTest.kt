/*
 * Signs two members in, has the second block the first through BlackListRepository.follow with
 * true, then loads BlockListViewModel and removes its only entry. A second case blocks the
 * signed-in member and checks the refusal message. Callback results go into nullable locals that
 * waitFor polls.
 */
package blocklist

import api.BlackListRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Blacklist: a blocked member shows in the list and can be unblocked from it; blocking yourself is
 * refused.
 */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun blockedMemberIsListedAndCanBeUnblocked() {
        val other = signIn("blocklist-b")
        signIn("blocklist-a")
        var blocked: Boolean? = null
        BlackListRepository.follow(other, true) { ok, _ -> blocked = ok }
        waitFor { blocked != null }
        assertTrue(blocked!!)

        val vm = BlockListViewModel()
        vm.loadMembers()
        // loadState turning true marks a finished load; members is read only after that.
        waitFor { vm.loadState.value == true }
        assertEquals(listOf(other), vm.members.map { it.id })

        // Removing index 0 together with that same member empties the list, which the view model
        // reports through emptyState.
        vm.removeMember(0, vm.members[0])
        waitFor { vm.emptyState.value == true }
        assertTrue(vm.members.isEmpty())
    }

    @Test
    fun blockingYourselfIsRefused() {
        val me = signIn("blocklist-a")
        var result: Pair<Boolean, String?>? = null
        BlackListRepository.follow(me, true) { ok, msg -> result = ok to msg }
        waitFor { result != null }
        assertFalse(result!!.first)
        // The exact refusal text from the callback is part of the expected behaviour.
        assertEquals("can't block yourself", result!!.second)
    }
}
