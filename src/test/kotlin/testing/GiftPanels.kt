package testing

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.business.gift.panel.panel.GiftMsgPanel
import com.business.gift.panel.subpanel.GiftSubPClassicView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldanor.R
import network.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric

/** An activity holding the two containers a screen gives its gift panel (effects and panel). */
fun giftPanelHost(): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val root = FrameLayout(activity)
    root.addView(FrameLayout(activity).apply { id = R.id.giftEffectPanelContainer })
    root.addView(FrameLayout(activity).apply { id = R.id.giftRoomPanelContainer })
    activity.setContentView(root)
    return activity
}

/** [sendFirstGift] for a panel that [activity] holds. */
fun sendFirstGift(activity: FragmentActivity, tag: String): Int = sendFirstGift(activity.supportFragmentManager, tag)

/**
 * Waits for the gift panel shown under [tag] of [fragments] to load its boxes and the balance, picks the first gift of
 * the tab shown, sends it, and returns its id.
 */
fun sendFirstGift(fragments: FragmentManager, tag: String): Int {
    var panel: GiftMsgPanel? = null
    waitFor {
        panel = fragments.findFragmentByTag(tag) as? GiftMsgPanel
        panel?.giftBoxesData != null && (panel?.roseCounts ?: 0) > 0
    }
    val list = panel!!.getSubGiftPanels().values.filterIsInstance<GiftSubPClassicView>()
        .first { it.isShown }.getRecyclerView() as RecyclerView
    waitFor { list.findViewHolderForAdapterPosition(0) != null }
    list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.giftItemLayout).performClick()
    val gift = panel!!.selectedGift!!
    panel!!.getSendGiftBtn()!!.performClick()
    return gift.id
}

/** The gifts [token]'s member has received (gift wall), as gift id to count. */
fun receivedGifts(token: String): Map<Int, Int> {
    val url = ServerConfig.get().urls().baseUrl() + "member-asset/v1/gift_wall/entry"
    val data = OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", token).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject.getAsJsonObject("data")
    return data.getAsJsonArray("list").associate { (it as JsonObject).get("id").asInt to it.get("gift_count").asInt }
}
