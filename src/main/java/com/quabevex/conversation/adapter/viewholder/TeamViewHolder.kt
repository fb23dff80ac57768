/*
 * Binds a team activity card. It fills the title, image and button text from teamBean, reports a
 * one-time exposure event to analytics and forwards taps to the caller. trackCardExpose fills the
 * event that the reporter passes to its lambda. The is_point flag on the bean keeps a rebind of
 * the same bean from reporting again.
 */
package com.quabevex.conversation.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import app.databinding.GridItemBinding
import image.ImageLoader
import app.util.JsonUtils
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import com.garsavo.bean.MsgExtraBean
import androidx.recyclerview.widget.RecyclerView
import analytics2.Event
import analytics.AnalyticsReporter

class TeamViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val TAG = TeamViewHolder::class.java.simpleName

        /**
         * Adds the activity name and the fixed card_type value activity to the given event.
         */
        fun trackCardExpose(activityName: String, event: Event) {
            event.putString(
                "activity_name", activityName
            )
            event.putString(
                "card_type", "activity"
            )
        }

        private fun createBinding(itemView: View): GridItemBinding {
            return GridItemBinding.bind(itemView)
        }
    }

    val binding by lazy {
        createBinding(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {
        val teamBean = bean.teamBean
        if (teamBean != null) {
            // The extra view shows the title, and the title view below shows the button text.
            binding?.extra?.text = teamBean.title
            ImageLoader.loadImage(binding?.avatar, teamBean.image_url)
            // The button text gets a trailing arrow, so Join becomes Join >.
            binding?.title?.setText(teamBean.button_desc + " >")

            // Report the card exposure only once
            if (teamBean.is_point == null || teamBean.is_point == false) {
                try {
                    // The flag is set before the extra JSON is parsed. A parse failure or a
                    // missing activity_name therefore still marks the card as handled, and later
                    // binds do not retry it.
                    teamBean.is_point = true
                    teamBean.extra?.let { extra ->
                        val bean = JsonUtils.fromJson(extra, MsgExtraBean::class.java)
                        bean?.activity_name?.let {
                            AnalyticsReporter.sensorsEvent("team_card_expose") {
                                trackCardExpose(it, this)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.message
                }
            }
        }

        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The callback receives code 1 and the position at tap time.
                callback?.invoke(1, bindingAdapterPosition)
            }
        })
    }
}
