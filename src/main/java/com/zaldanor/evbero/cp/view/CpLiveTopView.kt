/*
 * A ConstraintLayout that draws the top strip of a live CP room: room name and ID, the barrage and
 * message area, audience avatars, a timed reward box and a rotating banner of couple cards.
 * initView stores the room bean, pushes it into the child views and then wires the click handlers.
 * uploadRoomInfo can later swap in a new bean. Most public methods forward to barrageView,
 * audienceView, boxLayout or banner through the nullable binding. Click handlers read the stored
 * bean when the click happens, so they always use the bean that was set most recently.
 */
package com.zaldanor.evbero.cp.view

import user.UserManager
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import banner.BannerHolder
import banner.BaseBannerAdapter
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.MemberPairKeys
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.NorviTraInputDialog
import app.config3.ConfigManager
import databinding.ComLiveRowBinding
import app.databinding3.CpLiveTopViewBinding
import dialog.NavigationDelegate

import image.ImageLoader
import party.live.NorviTraListener
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import router.Router
import app.util.DensityUtils
import java.math.BigDecimal

class CpLiveTopView : ConstraintLayout {

    /**
     * Assigned only in the init block. Every access still goes through ?., so a call becomes a
     * no-op rather than a crash while this is null.
     */
    private var binding: CpLiveTopViewBinding? = null
    private var onTopViewLiveListener: NorviTraListener? = null
    /**
     * Stays null until initView runs. initListener installs the rename handler only when this is
     * true, so initView must set it before it calls initListener.
     */
    private var isOwner: Boolean? = null

    /**
     * The bean currently on screen. initView and uploadRoomInfo replace it, and refreshFollow and
     * setRoomName change it in place.
     */
    private var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i)

    init {
        // The layout is inflated with this view as its root, so its children attach directly.
        // Every constructor reaches this block.
        val view = View.inflate(context, LayoutRes.cp_live_top_view, this)
        binding = CpLiveTopViewBinding.bind(view)
    }


    /**
     * 格式化数字
     */
    fun formatNumber(number: Long): String {
        // Examples: 999 gives "999", 1000 gives "1.0k" and 1234 gives "1.2k". 9999 rounds half-up
        // from 9.999 to "10.0k", and 15678 gives "1.6w". A negative number misses both ranges and
        // goes to the w branch.
        return when (number) {
            // 大于0.小于1000 显示原数
            in 0L until 1000L -> number.toString()
            // 大于1000小于1W 显示k
            in 1000L until 10000L -> "${
                BigDecimal(number * 1.0 / 1000).setScale(
                    1,
                    BigDecimal.ROUND_HALF_UP
                ).toFloat()
            }k"
            // 其余显示w
            else -> "${
                BigDecimal(number * 1.0 / 10000).setScale(
                    1,
                    BigDecimal.ROUND_HALF_UP
                ).toFloat()
            }w"
        }
    }

    private fun initListener() {

        // Only the room owner gets the rename handler. For anyone else the name text keeps no
        // click action from this method.
        if (isOwner == true) {
            binding?.roomNameText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The dialog opens in EDIT_NAME mode with the room id, live id, mode and
                    // current name. A missing name is passed as an empty string.
                    val dialog = NorviTraInputDialog.newInstance(
                        norviTraRoomInfoBean?.room_id,
                        norviTraRoomInfoBean?.live_id,
                        norviTraRoomInfoBean?.room_name ?: "",
                        NorviTraInputDialog.EDIT_NAME,
                        norviTraRoomInfoBean?.mode
                    )
                    NavigationDelegate.showDialog(dialog)
                }
            })
        }


        // The reward timer is shown only when the bean has wheat_duration_reward. The box's click
        // handler is installed either way.
        norviTraRoomInfoBean?.wheat_duration_reward?.let {
            binding?.boxLayout?.showLiveTimeReward(norviTraRoomInfoBean?.live_id, it)
        }
        binding?.boxLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The web URL is read from the config store when the click happens, not when the
                // handler is installed.
                Router.open(
                    "/party_web_dialog",
                    "url" to ConfigManager.requireConfigStore().partyWebUrl
                )
            }
        })
    }

    private fun sensorCoupleSpaceClick(
        title: String,
        titleCn: String,
        target: Member?
    ) {
        // Sends a tracking event for a couple-space click, tagged with the room's live id, room
        // id, mode and the target member.
        EvbeRoHelper.norviTraSensors(
            content = title,
            contentCn = titleCn,
            liveId = norviTraRoomInfoBean?.live_id,
            roomId = norviTraRoomInfoBean?.room_id.toString(),
            mode = norviTraRoomInfoBean?.mode,
            targetMemberId = target?.member_id
        ) {
            // 添加 relationship_id
            val relationshipId = MemberPairKeys.buildPairKey(UserManager.getInstance().getCurrentMember().id, target?.id)
            // The pair key is built from the current user's id and the target's id. A null key is
            // sent as an empty string.
            put("relationship_id", relationshipId ?: "")
        }
    }

    /**
     * 摧毁banner
     */
    fun destroyBanner() {
        // Tears down both banners: the one inside barrageView and the couple banner.
        binding?.barrageView?.destroyBanner()
        binding?.banner?.destroy()
    }


    /**
     * 初始化视图
     */
    fun initView(norviTraRoomInfoBean: NorviTraRoomInfoBean?, fragmentManager: FragmentManager? = null) {
        // With a null bean nothing changes. The previous bean, owner flag and listeners stay as
        // they were.
        if (norviTraRoomInfoBean == null) {
            return
        }
        this.norviTraRoomInfoBean = norviTraRoomInfoBean
        //弹幕
        binding?.barrageView?.initView(norviTraRoomInfoBean)
        //初始化状态
        setRoomMode()

        //头像
        binding?.audienceView?.initView(this.norviTraRoomInfoBean)

        binding?.idText?.text = "ID:${this.norviTraRoomInfoBean?.room_id}"

        // 关注类型为空、1 或 9 时视为已关注
        if (this.norviTraRoomInfoBean?.owner_member?.follow_type != null
            && this.norviTraRoomInfoBean?.owner_member?.follow_type != 1 && this.norviTraRoomInfoBean?.owner_member?.follow_type != 9
        ) {
            // Any other follow_type, for example 3, counts as not followed, and
            // refreshFollow(false) writes 3 back to the bean.
            this.norviTraRoomInfoBean?.owner_member?.id?.let {
                refreshFollow(false, it)
            }
        } else {
            // A null, 1 or 9 follow_type goes through refreshFollow(true). That sets it to 1 and
            // also tells barrageView, so a 9 leaves this call as 1.
            this.norviTraRoomInfoBean?.owner_member?.id?.let {
                refreshFollow(true, it)
            }
        }

        //房间名
        binding?.roomNameText?.visibility = View.VISIBLE
        binding?.roomNameText?.text = norviTraRoomInfoBean.room_name ?: ""

        // The owner is the current user when their id matches owner_member's id. This has to run
        // before initListener, which checks the flag.
        isOwner = (this.norviTraRoomInfoBean?.owner_member?.id == UserManager.getInstance().getCurrentMember().id)

        if (isOwner == true){
            binding?.roomNameText?.isEnabled = true

            // The edit icon is added only for the owner. The else branch disables the text but
            // leaves any existing drawable in place.
            val compoundDrawable = ContextCompat.getDrawable(context, DrawableIds.ic_room_name_edit)

            binding?.roomNameText?.setCompoundDrawablesWithIntrinsicBounds(null,null,compoundDrawable, null)
        }else{
            binding?.roomNameText?.isEnabled = false
        }

        binding?.idText?.setOnClickListener(object : com.core.uikit.emoji.utils.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                try {
                    // Copies the room id to the clipboard when the ID text is tapped. Any
                    // exception is printed and swallowed.
                    val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    cmb?.text = this@CpLiveTopView.norviTraRoomInfoBean?.room_id.toString()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
        // Runs last, because it needs both the stored bean and isOwner.
        initListener()
    }

    //刷新房间关注状态
    fun refreshFollow(isFollow: Boolean, memberId: String?) {

        // Only acts when memberId is the room owner; other ids are ignored. Following writes 1 and
        // updates barrageView.
        if (isFollow && memberId == norviTraRoomInfoBean?.owner_member?.id) {
            norviTraRoomInfoBean?.owner_member?.follow_type = 1
            binding?.barrageView?.refreshFollow(true, memberId)
        }
        if (!isFollow && memberId == norviTraRoomInfoBean?.owner_member?.id) {
            // Unfollowing writes 3 but does not notify barrageView.
            norviTraRoomInfoBean?.owner_member?.follow_type = 3
        }
    }

    /**
     * 删除房间头像
     */
    fun removeTopView(member: Member?, position: String?) {
        binding?.audienceView?.removeTopView(member, position)
    }

    /**
     * 设置运营位banner
     */
    fun setBanner(operationPositionBean: OperationPositionBean?) {
        binding?.barrageView?.setBannerNew(operationPositionBean)
    }

    /**
     * 设置CP 房间banner
     */
    fun setCoupleBanner(coupleList: List<CpAddAbleBean.AddAbleBean>?, listener: ((Member?) -> Unit)? = null) {
        // 过滤只显示 sweetie 和 chum 类型
        val filteredList = coupleList?.filter { anchor ->
            anchor.member_couple_together != null &&
            (anchor.member_couple_together?.couple_type == "sweetie" ||
             anchor.member_couple_together?.couple_type == "chum")
        }

        // A null coupleList makes filteredList null. In that case the container's visibility is
        // left alone and the adapter still receives null.
        if (filteredList != null) {
            if (filteredList.isEmpty()) {
                binding?.coupleBannerContainer?.visibility = View.GONE
                // An empty filtered list hides the container and returns before the adapter is
                // replaced.
                return
            }
            binding?.coupleBannerContainer?.visibility = View.VISIBLE
            // The banner is unlocked and set rotating only when there are at least two cards.
            if (filteredList.size > 1) {
                binding?.banner?.setIntercept(false)
                binding?.banner?.start()
            }
        }

        // Each call installs a new adapter, binds the indicator and sets the card click handler.
        binding?.banner
            ?.setAdapter(CoupleBannerAdapter(filteredList, this@CpLiveTopView, listener))
            ?.setIndicator(binding?.indicatorView, false)
            ?.setOnBannerListener { data, position ->
                val anchorData = data as? CpAddAbleBean.AddAbleBean
                // 拼接URL参数，自动判断是否已有参数
                val separator = if (ConfigManager.requireConfigStore().memberConstant.memberCoupleSpace.contains("?")) "&" else "?"
                val originalUrl = ConfigManager.requireConfigStore().memberConstant.memberCoupleSpace
                // The timestamp makes each opened URL unique. The target, room type key, live id
                // and room id are appended as plain text without encoding.
                val path = originalUrl + separator + "__t=" + System.currentTimeMillis() +
                        "&target_id=" + anchorData?.member_couple_together?.target_member?.id +
                        "&room_type=${EvbeRoHelper.getRoomTypeKey(norviTraRoomInfoBean?.mode)}" +
                        "&room_live_id=${norviTraRoomInfoBean?.live_id}" +
                        "&room_owner_id=${norviTraRoomInfoBean?.room_id}"
                // The renew-couple route is called with the couple type before the web page is
                // opened.
                Router.navigate("/pay/sensors_scene/renew_couple") {
                    putParam("title", "honey_room_page")
                    putParam("titleCn", "甜心房")
                    putParam("coupleType", anchorData?.member_couple_together?.couple_type)
                }
                // 打开网页
                Router.open(
                    "/webview",
                    "no_title" to true,
                    "url" to path,
                    "from_page" to "Party房间"
                )
                // SensorsData Event: 点击密友空间/甜心空间 (跳转甜心房)
                val coupleType = anchorData?.member_couple_together?.couple_type
                // Any couple_type other than "sweetie" gets the chum labels.
                val title = if (coupleType == "sweetie") "sweetie_space" else "chum_space"
                val titleCn = if (coupleType == "sweetie") "甜心空间" else "密友空间"
                sensorCoupleSpaceClick(title, titleCn, anchorData?.member_couple_together?.target_member)
            }
    }

    fun setOnTopLiveListener(onTopViewLiveListener: NorviTraListener) {
        // Kept here and also handed to barrageView and audienceView. boxLayout does not receive
        // it.
        this.onTopViewLiveListener = onTopViewLiveListener
        binding?.barrageView?.setOnTopLiveListener(onTopViewLiveListener)
        binding?.audienceView?.setOnTopLiveListener(onTopViewLiveListener)
    }

    /**
     * 设置房间名称
     */
    fun setRoomName(name: String) {
        // Updates both the stored bean and the visible label, so a later rename dialog starts from
        // this name.
        this.norviTraRoomInfoBean?.room_name = name
        binding?.roomNameText?.text = name
    }

    fun showGame() {
        binding?.barrageView?.showGame()
    }

    fun showMineMic()  {
        binding?.barrageView?.showMineMic()
    }

    //开始更新banner
    fun startBanner() {
        // Starts both the barrage banner and the couple banner.
        binding?.barrageView?.startBanner()
        binding?.banner?.start()
    }

    //停止更新banner
    fun stopBanner() {
        // Stops both banners. stopBanner pauses them, while destroyBanner tears them down.
        binding?.barrageView?.stopBanner()
        binding?.banner?.stop()
    }

    //更新申请上麦信息
    fun updateApplyMic(applyMicCount: Int?) {
    }

    /**
     * 更新未读消息数
     */
    fun updateMessageUnreadCount(total: Int) {
        binding?.barrageView?.updateMessageUnreadCount(total)
    }

    /**
     * 更新开播时长
     */
    fun updateSpeakTime(minute: Int) {
        binding?.boxLayout?.updateSpeakTime(minute)
    }

    /**
     * 更新顶部头像
     */
    fun updateTopAvatar(rankList: ArrayList<Member>? = null, entryMemberId: String?) {
        binding?.audienceView?.updateTopAvatar(rankList, entryMemberId)
    }

    /**
     * 更新房间信息
     */
    fun uploadRoomInfo(room: NorviTraRoomInfoBean?) {
        // Unlike initView, this accepts null and stores it. It does not recompute isOwner or
        // reinstall listeners.
        this.norviTraRoomInfoBean = room
        binding?.audienceView?.updateRoom(norviTraRoomInfoBean)
        binding?.barrageView?.updateRoom(norviTraRoomInfoBean)
        setRoomMode()
    }


    private fun setRoomMode() {
        binding?.barrageView?.setMsgListTop(
            when (norviTraRoomInfoBean?.mode) {
                2 -> {
                     DensityUtils.dp2px(353f)
                }
                else -> {
                    DensityUtils.dp2px(438f)
                }
            }
        )
        // Runs after every layout change, so both initView and uploadRoomInfo refresh the mic
        // display.
        showMineMic()
    }

    /**
     * 添加消息
     */
    fun addMessage(msg: NorviTraChatMsgBean?) {
        binding?.barrageView?.addMessage(msg)
    }

    /**
     * 添加头像
     */
    fun addTopView(member: Member?, position: String?) {
        binding?.audienceView?.addTopView(member, position)
    }

    class CoupleBannerAdapter(
        singleData: List<CpAddAbleBean.AddAbleBean>?,
        private val view: CpLiveTopView,
        private val listener: ((Member?) -> Unit)?
    ) :
        BaseBannerAdapter<CpAddAbleBean.AddAbleBean>(singleData) {
        // The couple card is this adapter's page, not the base adapter's default one.
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
            // The row is inflated without attaching it to the parent, and the banner places it.
            return BannerHolder(ComLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }

        override fun onBindView(
            holder: BannerHolder,
            data: CpAddAbleBean.AddAbleBean?,
            position: Int,
            size: Int
        ) {
            // Each bind wraps the existing item view again, so no binding is cached on the holder.
            val binding = ComLiveRowBinding.bind(holder.itemView)
            // Only "sweetie" gets the sweetie background. Any other type, including a missing one,
            // gets the chum background.
            if (data?.member_couple_together?.couple_type == "sweetie") {
                binding.background.setBackgroundResource(DrawableIds.bg_couple_banner_sweetie)
            } else {
                binding.background.setBackgroundResource(DrawableIds.bg_couple_banner_chum)
            }


            // The left avatar always shows the current user, whichever card it is.
            ImageLoader.load(
                binding.selfAvatar,
                UserManager.getInstance().getCurrentMember().avatar
            )
            ImageLoader.load(
                binding.partnerAvatar,
                data?.member_couple_together?.target_member?.avatar
            )

            // A missing intimacy is shown as 0. Larger values are shortened by formatNumber, so
            // 12345 shows as "1.2w".
            binding.intimacyText.text =
                view.formatNumber(data?.member_couple_together?.target_member?.member_intimacy?.intimacy
                    ?: 0L)

            // Listeners are reassigned on every bind, so a recycled page reports the member it
            // currently shows.
            binding.selfAvatar.setOnClickListener {
                listener?.invoke(UserManager.getInstance().getCurrentMember())
            }
            binding.partnerAvatar.setOnClickListener {
                listener?.invoke(data?.member_couple_together?.target_member)
            }
        }
    }
}
