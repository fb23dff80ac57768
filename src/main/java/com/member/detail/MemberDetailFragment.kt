package com.member.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding2.PreviewPageBinding
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import app.log.IdRes
import com.core.common.bean.commom.EventFollowBean
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.MemberRelationBean
import com.core.common.bean.member.Picture
import com.core.common.bean.member.Video
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.member.adapter.PictureAdapter
import com.member.common.base.MemberVMFragment
import com.member.detail.adapter.PersonAdapter
import com.member.detail.adapter.ProgressAdapter
import com.member.detail.adapter.SimpleFragmentAdapter
import com.quararo.moment.fragment.MomentPersonalListFragment
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import image.ImageLoader
import kotlin.jvm.internal.Ref
import model.MemberPerson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

/**
 * A member's profile page (route /member/detail). The header shows the member, the relation
 * buttons, the member's photos in a pager ([SimpleFragmentAdapter], a tap opens the photo browser) with
 * its indicator ([PictureAdapter]) and the member's videos in a carousel ([PersonAdapter]) with their
 * progress ([ProgressAdapter]); on one's own profile its edit and publish controls open the edit and
 * publish pages. The member's information, tags and videos are shown by [MemberDetailBottomFragment].
 */
class MemberDetailFragment : MemberVMFragment<PreviewPageBinding, MemberDetailViewModel>(inject = true) {

    var memberId: String? = null

    var privateChat: Boolean = false

    var jumpType: String? = null

    var edit: Boolean = false

    var mIsFemale: Boolean = false

    var nickName: String? = null

    /** Read by the follow and more buttons at click time. */
    private val isFollow = Ref.BooleanRef()

    /** The call type of the last video call started here. */
    private var callType: Int = 0

    /** The videos the carousel shows; the pager shows the view model's pictures. */
    private var shownVideos: List<Video>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this).get(MemberDetailViewModel::class.java)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /** A follow or unfollow of this member (the view model's, or another page's) sets the buttons' state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollow(event: EventFollowBean) {
        if (event.id != memberId) return
        isFollow.element = event.isFollow
        mBinding?.followButton?.isSelected = event.isFollow
    }

    override fun getIntentData() {
        mViewModel?.memberId = memberId
        mViewModel?.source = jumpType
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreviewPageBinding {
        return PreviewPageBinding.inflate(inflater, container, false)
    }

    override fun getCnTitle(): String = "个人详情页"

    override fun getName(): String? = mViewModel?.pageType

    override fun getPointMemberId(): String? = mViewModel?.memberState?.value?.member_id

    override fun initViews() {
        if (childFragmentManager.findFragmentById(IdRes.bottomPanel) == null) {
            childFragmentManager.beginTransaction()
                .replace(IdRes.bottomPanel, MemberDetailBottomFragment.newInstance(memberId))
                .commitAllowingStateLoss()
        }
        // The member's moments (on one's own profile: one's own, to manage).
        if (childFragmentManager.findFragmentById(IdRes.topPanel) == null) {
            childFragmentManager.beginTransaction()
                .replace(IdRes.topPanel, MomentPersonalListFragment.newInstance(memberId))
                .commitAllowingStateLoss()
        }

        mViewModel?.memberState?.observe(viewLifecycleOwner, Observer { member -> refreshMember(member) })
        mViewModel?.relationState?.observe(viewLifecycleOwner, Observer { relation -> refreshRelation(relation) })

        mBinding?.smallPreview?.setCallback(jumpType?.toIntOrNull() ?: 0, getName() ?: "", getCnTitle()) { type ->
            callType = type
            mViewModel?.startVideoCall(type)
        }

        MemberDetailDataObserver(this).invoke(viewLifecycleOwner.lifecycleScope)
    }

    override fun initListeners() {
        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationDelegate.goBack()
            }
        })
        mBinding?.titleText?.setOnClickListener(MeInfoClickListener())
        mBinding?.descText?.setOnClickListener(PublishClickListener())
    }

    override fun normalInitData() {
        mViewModel?.loadAnchorStatus()
    }

    private fun refreshMember(member: Member?) {
        if (member == null) return
        mIsFemale = member.isFemale()
        nickName = member.nickname
        mBinding?.nameText?.text = member.nickname
        mBinding?.subtitleText?.text = member.national_name
        ImageLoader.load(mBinding?.avatarImage, member.avatar, isCircle = true)
        showPictures(member.album?.pictures)
        showVideos(member.upload_video)
        // One's own profile (the view model's isFollowed) shows its edit and publish controls; its follow button
        // hides, as refreshRelation hides it (no relation is loaded for oneself).
        val own = mViewModel?.isFollowed == true
        mBinding?.titleText?.visibility = if (own) View.VISIBLE else View.GONE
        mBinding?.descText?.visibility = if (own) View.VISIBLE else View.GONE
        if (own) mBinding?.followButton?.visibility = View.GONE
    }

    /** The album in the header's pager; the indicator marks the shown photo. Built anew only when the album changed. */
    private fun showPictures(album: List<Picture>?) {
        val pictures = mViewModel?.pictures ?: return
        val binding = mBinding ?: return
        if (binding.previewPager.adapter != null && pictures.map { it.path } == album.orEmpty().map { it.path }) return
        pictures.clear()
        album?.let { pictures.addAll(it) }
        pictures.forEachIndexed { index, picture -> picture.isChecked = index == 0 }
        val visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
        binding.previewPager.visibility = visibility
        binding.commentList.visibility = visibility
        binding.commentList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.commentList.adapter = PictureAdapter(pictures)
        binding.previewPager.adapter = SimpleFragmentAdapter(pictures) { _, index, width, height ->
            Router.navigate(
                "/member/photoBrowse",
                "img_list" to ArrayList(pictures.map { it.path }),
                "pos" to index,
                "width" to width,
                "height" to height
            )
        }
        binding.previewPager.clearOnPageChangeListeners()
        binding.previewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pictures.forEachIndexed { index, picture -> picture.isChecked = index == position }
                binding.commentList.adapter?.notifyDataSetChanged()
            }
        })
    }

    /** The member's videos in the header's carousel, a progress bar for each. Built anew only when the videos changed. */
    private fun showVideos(videos: List<Video>?) {
        val videoList = mBinding?.root?.findViewById<RecyclerView>(com.zaldanor.R.id.videoList) ?: return
        val progressList = mBinding?.root?.findViewById<RecyclerView>(com.zaldanor.R.id.progressList) ?: return
        if (videoList.adapter != null && videos.orEmpty() == shownVideos) return
        shownVideos = videos.orEmpty()
        val persons = videos.orEmpty().map { MemberPerson(it) }
        val visibility = if (persons.isEmpty()) View.GONE else View.VISIBLE
        videoList.visibility = visibility
        progressList.visibility = visibility
        if (persons.isEmpty()) return
        progressList.layoutManager = GridLayoutManager(context, persons.size)
        progressList.adapter = ProgressAdapter(requireActivity(), persons)
        if (videoList.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(videoList)
        videoList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        videoList.adapter = PersonAdapter(activity, persons.toMutableList()) { progressList.adapter?.notifyDataSetChanged() }
    }

    private fun refreshRelation(relation: MemberRelationBean?) {
        if (relation == null) return
        // Relation types 1 (I follow) and 3 (both follow) mean the member is followed.
        isFollow.element = relation.type == 1 || relation.type == 3
        mBinding?.followButton?.visibility = if (mViewModel?.isFollowed == true) View.GONE else View.VISIBLE
        mBinding?.followButton?.isSelected = isFollow.element
        mBinding?.followButton?.setOnClickListener(RelationFollowClickListener(isFollow, this))
        mBinding?.moreButton?.setOnClickListener(
            RelationMoreClickListener(relation, isFollow, this, getName() ?: "", memberId ?: "")
        )
    }

    /**
     * Opens the waiting page of a started call, or the room directly when the server says so.
     */
    fun jumpToLiveWaiting(info: Pair<Member, VideoRoom?>) {
        if (!LiveRoomManager.isNotLiveFragment()) {
            LiveRoomManager.reportLiveMonitor("video_call_error", info.second?.live_id, info.first.member_id, callType)
            return
        }
        if (info.second?.join_directly == 1) {
            LiveRoomHelper.saveRoomExtInfo(0, callType, 0)
            Router.open("/live/live_service/start", Pair("videoroom", info.second), Pair("showWaiting", true))
        } else {
            Router.route("/live/waiting")
                .put("source", 0)
                .put("member", info.first)
                .put("comefrom", callType)
                .put("userType", 0)
                .put("roomInfo", info.second)
                .launch()
        }
    }

    fun setLeaveChannelView() {
        mBinding?.smallPreview?.setLeaveChannelView()
    }
}
