/*
 * Shows a live room's audience avatars and count label, with a close button, all driven by a room
 * bean held in this view. initView must run first: it stores the bean, builds the avatar adapter,
 * attaches it to the horizontal list and wires the click listeners. addTopView, removeTopView and
 * updateTopAvatar change the bean's audience_list in place, then refresh the adapter and the count
 * label. Clicks open rank or audience dialogs through NavigationDelegate, and their results go to
 * the listener set with setOnTopLiveListener.
 */
package com.zaldanor.evbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.NorviTraMemberAudienceDialog
import com.zaldanor.evbero.dialog.NorviTraMemberRankDialog
import com.zaldanor.evbero.party.view.adapter.EvbeRoUserTopAvatarAdapter
import app.databinding3.LiveRoomTopBinding
import dialog.NavigationDelegate
import party.live.NorviTraListener
import app.party.room.EvbeRoHelper
import party.R

class LiveRoomTopAudienceView:ConstraintLayout {
    /**
     * Inflating with this view as the parent attaches the layout's children here, so the binding
     * is usable as soon as the object is built.
     */
    private var binding: LiveRoomTopBinding? = LiveRoomTopBinding.bind(View.inflate(context, R.layout.live_room_top,this))
    private var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null
    private var topUserAdapter : EvbeRoUserTopAvatarAdapter? = null
    private var onTopViewLiveListener:NorviTraListener? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun addTopView(user: Member?, audience: String?){
        if (user != null) {
            // Stays true only when no entry in the audience list has the same id as the incoming
            // user.
            var isRepeat = true
            norviTraRoomInfoBean?.audience_list?.forEach {
                if (user.id == it.id ) {
                    isRepeat = false
                }
            }
            // The owner and users already listed are skipped. If initView never stored a bean,
            // every safe call here does nothing, but the count label below is still updated.
            if (user.id != norviTraRoomInfoBean?.owner_member?.id && isRepeat) {
                if (norviTraRoomInfoBean?.audience_list == null) {
                    norviTraRoomInfoBean?.audience_list = ArrayList()
                }
                norviTraRoomInfoBean?.audience_list?.add(user)
                val size = norviTraRoomInfoBean?.audience_list?.size ?: 0
                // The new member is appended at the end, so it can only fall among the first three
                // when the list has three or fewer entries. For example, growing from 2 to 3
                // refreshes the adapter, but growing from 3 to 4 does not.
                if (size <= 3) {
                    topUserAdapter?.setMembers(norviTraRoomInfoBean?.audience_list)
                }
            }
            // A null count or the text "0" hides the label instead of showing zero.
            if (audience != null && audience != "0") {
                binding?.tvCount?.text = audience
                binding?.tvCount?.visibility = View.VISIBLE
            } else {
                binding?.tvCount?.visibility = View.GONE
            }
        }
    }

    fun initView(room: NorviTraRoomInfoBean?) {
        // A null room leaves the view as it was, with no adapter or listeners set up.
        room?: return
        this.norviTraRoomInfoBean = room
        if (room.total_audience != null && room.total_audience != "0") {
            binding?.tvCount?.text = norviTraRoomInfoBean?.total_audience
            binding?.tvCount?.visibility = View.VISIBLE
        } else {
            binding?.tvCount?.visibility = View.GONE
        }
        // The callback reads the field when the avatar is clicked, so a bean swapped later by
        // updateRoom is what the rank dialog receives.
        topUserAdapter = EvbeRoUserTopAvatarAdapter (context, itemClickCallback = {
            NavigationDelegate.showDialog(NorviTraMemberRankDialog.newInstance(norviTraRoomInfoBean) { type: Int, member: Member? ->
                    if (type == 1) {
                        onTopViewLiveListener?.onMemberJoin(member)
                    }
                })
            EvbeRoHelper.trackPopupExpose("explicit_audience_card",norviTraRoomInfoBean?.live_id,"${norviTraRoomInfoBean?.room_id}",
                mode = norviTraRoomInfoBean?.mode)
        })
        binding?.rvView?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding?.rvView?.adapter = topUserAdapter
        topUserAdapter?.setMembers(norviTraRoomInfoBean?.audience_list)
        initListener()
    }

    /**
     * Only replaces the bean; the avatars and count label stay as they are until another update
     * call.
     */
    fun updateRoom(room: NorviTraRoomInfoBean?) {
        room?:return
        this.norviTraRoomInfoBean = room
    }

    fun removeTopView(user: Member?, audience: String?){
        if (user != null) {
            var isRemove = false
            var index = 0
            // Removing through the iterator lets entries be dropped while walking the list. Every
            // entry with a matching id is removed, not just the first.
            val iterator = norviTraRoomInfoBean?.audience_list?.iterator()
            while (iterator?.hasNext() == true) {
                val next = iterator.next()
                // index is the 1-based position in the list as it was before this call. For
                // example, a match in third place gives 3 and triggers a refresh, while a match in
                // fifth place gives 5 and does not.
                index++
                if (user.id == next.id) {
                    iterator.remove()
                    // only the first three avatars are shown, so only those need a refresh
                    if (index < 4) {
                        isRemove = true
                    }
                }
            }
            if (isRemove) {
                topUserAdapter?.setMembers(norviTraRoomInfoBean?.audience_list)
            }

            if (audience != null && audience != "0") {
                binding?.tvCount?.text = audience
                binding?.tvCount?.visibility = View.VISIBLE
            } else {
                binding?.tvCount?.visibility = View.GONE
            }
        }
    }

    fun updateTopAvatar(topAvatar: ArrayList<Member>? = null, size: String?) {
        // Replaces the list reference itself, possibly with null. If no bean is stored, the
        // adapter is given null.
        norviTraRoomInfoBean?.audience_list = topAvatar

        topUserAdapter?.setMembers(norviTraRoomInfoBean?.audience_list)

        if (size != null && size != "0") {
            binding?.tvCount?.text = size
            binding?.tvCount?.visibility = View.VISIBLE
        } else {
            binding?.tvCount?.visibility = View.GONE
        }
    }

    fun setOnTopLiveListener(listener: NorviTraListener) {
        onTopViewLiveListener = listener
    }

    private fun initListener() {
        binding?.tvCount?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View) {
                EvbeRoHelper.trackPopupExpose("audience_list_entrance",norviTraRoomInfoBean?.live_id,"${norviTraRoomInfoBean?.room_id}",mode = norviTraRoomInfoBean?.mode)
                // Modes 2 and 3 open the audience dialog; every other mode, including a null bean,
                // opens the rank dialog.
                if (norviTraRoomInfoBean?.mode == 3 || norviTraRoomInfoBean?.mode == 2) {
                    NavigationDelegate.showDialog(
                        NorviTraMemberAudienceDialog.newInstance(norviTraRoomInfoBean) { type: Int, member: Member? ->
                            when(type){
                                // Result type 1 is tracked and then forwarded as a member join.
                                // Type 2 is reported as an error, and any other type is ignored.
                                1 -> {
                                    EvbeRoHelper.trackPopupExpose("audience_card",norviTraRoomInfoBean?.live_id,"${norviTraRoomInfoBean?.room_id}",
                                        userId = member?.id,memberId = member?.member_id,mode = norviTraRoomInfoBean?.mode
                                    )
                                    onTopViewLiveListener?.onMemberJoin(member)
                                }
                                2 -> {
                                    onTopViewLiveListener?.onError()
                                }
                            }
                        })
                } else {
                    NavigationDelegate.showDialog(NorviTraMemberRankDialog.newInstance(norviTraRoomInfoBean) { type: Int, member: Member? ->
                        if (type == 1) {
                            onTopViewLiveListener?.onMemberJoin(member)
                        }
                    })
                }
            }
        })

        // Close is tracked as "return" before the listener is asked to dismiss.
        binding?.tvClose?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View) {
                EvbeRoHelper.trackPopupExpose("return",norviTraRoomInfoBean?.live_id,"${norviTraRoomInfoBean?.room_id}",mode = norviTraRoomInfoBean?.mode)
                onTopViewLiveListener?.onDismiss()
            }
        })
    }
}
