/*
 * Both reward popups are driven through one helper that signs in a device, opens the home, and
 * feeds the IM custom listener a message carrying a NewUserExposure reward. Only the message type
 * differs between the two tests. In the first test, a TabSubscriber on the event bus records
 * tab-change events so the test can check where the action button sends the member. The subscriber
 * is registered before the message arrives and unregistered at the end of that test.
 */
package com.member.common.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im2.ImMessageHandler
import com.core.common.bean.member.NewUserExposure
import com.core.common.bean.msg.MsgContent
import com.core.common.event.EventChangeTab
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.zaldanor.MainActivity
import eventbus.EventBusHelper
import msgtype.CustomMsgType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.allFragments
import testing.openHome
import testing.signIn
import testing.waitFor
import testing.waitForFragment

/**
 * Reward popups raised by IM: on the home, a returning member's reward message shows the welcome-back popup with
 * its text and rewards, and its button (free card held) closes it and sends the member to the video list; a new
 * member's register reward shows the new-user rewards instead.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeUserBackDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * It collects each EventChangeTab's tabTag in arrival order. POSTING mode delivers on the
     * posting thread, so a tag is in the list as soon as the event is posted.
     */
    class TabSubscriber {
        val tabs = mutableListOf<String?>()

        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onTab(event: EventChangeTab) {
            tabs += event.tabTag
        }
    }

    /**
     * The helper returns the home activity so callers can search its fragment manager for the
     * popup. The reward has card_count 2 and diamond_count 30, and both tests expect two rows in
     * the reward list.
     */
    private fun homeGetsReward(device: String, type: CustomMsgType): MainActivity {
        signIn(device)
        val activity = openHome()
        val reward = NewUserExposure().apply { card_count = 2; diamond_count = 30; content = "Welcome back, Ann" }
        val msg = IMMsg<IMCustomMsg>().apply {
            this.type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(type).apply {
                timestamp = System.currentTimeMillis()
                msg_content = MsgContent().apply { register_reward = reward }
            }
        }
        // The message is handed to the listener directly, and idling the main looper lets any UI
        // work it posts run before the caller starts waiting.
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(msg))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun returningMemberSeesWelcomeBackAndGoesToVideos() {
        val subscriber = TabSubscriber()
        // The subscriber is registered before the reward message is sent, so any tab event from
        // the button click is captured.
        EventBusHelper.register(subscriber)
        val activity = homeGetsReward("welcome-back-a", CustomMsgType.RETURNING_USER_TO_APP)
        val dialog = waitForFragment<WelcomeUserBackDialog>(activity)
        val root = dialog.requireView()
        assertEquals("Welcome back, Ann", root.findViewById<TextView>(com.zaldanor.R.id.contentText).text.toString())
        assertEquals(2, root.findViewById<RecyclerView>(com.zaldanor.R.id.rewardList).adapter!!.itemCount)
        // The free-card button must be visible for this reward before the action is tapped.
        assertEquals(View.VISIBLE, root.findViewById<View>(com.zaldanor.R.id.freeCardButton).visibility)

        root.findViewById<View>(com.zaldanor.R.id.actionButton).performClick()
        // Dismissal is not immediate, so the test polls until no WelcomeUserBackDialog remains
        // before reading the events. Exactly one tab event, tagged "videoList", is expected.
        waitFor { allFragments(activity.supportFragmentManager).none { it is WelcomeUserBackDialog } }
        assertEquals(listOf<String?>("videoList"), subscriber.tabs)
        EventBusHelper.unregister(subscriber)
    }

    @Test
    fun newMemberSeesNewUserRewards() {
        val activity = homeGetsReward("welcome-new-a", CustomMsgType.USER_REGISTER_REWARD)
        // For USER_REGISTER_REWARD the popup is NewUserExposureDialog. The test waits until its
        // view exists, then checks that no welcome-back dialog was shown as well.
        waitFor { allFragments(activity.supportFragmentManager).any { it is NewUserExposureDialog && it.view != null } }
        assertEquals(true, allFragments(activity.supportFragmentManager).none { it is WelcomeUserBackDialog })
        val root = allFragments(activity.supportFragmentManager).first { it is NewUserExposureDialog }.requireView()
        assertEquals(2, root.findViewById<RecyclerView>(com.zaldanor.R.id.rvList).adapter!!.itemCount)
    }
}
