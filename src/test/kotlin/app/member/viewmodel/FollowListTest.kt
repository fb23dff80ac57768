/*
 * Signs two members in on the stub server, has the second follow the first through
 * RelationRepository, then loads FollowListViewModel and checks its ids. A second case has the
 * signed-in member follow itself. Each callback result goes into a nullable local that waitFor
 * polls, so null means no answer yet.
 */
package app.member.viewmodel

import api.RelationRepository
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
 * Follow list: a member followed from a profile shows in the follow list; following yourself is
 * refused.
 */
@RunWith(RobolectricTestRunner::class)
class FollowListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun followedMemberIsInTheFollowList() {
        // The later signIn leaves follow-list-a as the acting member; follow-list-b is only the
        // target of the follow.
        val other = signIn("follow-list-b")
        signIn("follow-list-a")
        var followed: Boolean? = null
        RelationRepository.follow(other) { ok, _, _ -> followed = ok }
        waitFor { followed != null }
        assertTrue(followed!!)

        val vm = FollowListViewModel()
        // The type is set before initData, so the load uses this type; the list must then hold
        // only the followed member.
        vm.type = 0
        vm.initData()
        waitFor { vm.memberState.value?.isSuccess == true }
        assertEquals(listOf(other), vm.memberState.value!!.list!!.map { it.id })
    }

    @Test
    fun followingYourselfIsRefused() {
        val me = signIn("follow-list-a")
        var followed: Boolean? = null
        RelationRepository.follow(me) { ok, _, _ -> followed = ok }
        waitFor { followed != null }
        assertFalse(followed!!)
    }
}
