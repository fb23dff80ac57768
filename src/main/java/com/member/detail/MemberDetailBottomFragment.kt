/*
 * Shows the lower part of a member's profile page: personal details, language, pledge text, a
 * copyable member ID, uploaded videos for anchors and interest tags. onCreate reads the member ID
 * from the fragment arguments and hands it to the MemberDetailViewModel created in onAttach.
 * initViews hides the scroll container and subscribes to the view model's member and relation
 * LiveData. Each member emission makes the container visible and rebuilds the sections through
 * refreshView. Between onStart and onStop the fragment listens on the event bus and reloads the
 * relation when a refresh event arrives.
 */
package com.member.detail

import user.UserManager
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MemberDetailBinding
import com.core.common.bean.member.InformationBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.MemberRelationBean
import com.core.common.bean.member.Tags
import com.core.common.bean.member.Video
import com.core.common.event.EventPageRequest
import com.core.common.event.member.EventRefreshMemberRelation
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.quararo.config.bean.AppConfiguration
import com.google.android.flexbox.FlexboxLayoutManager
import com.member.common.base.MemberVMFragment
import com.member.detail.adapter.InformationAdapter
import com.member.detail.adapter.MemberVideoAdapter
import com.member.detail.adapter.TagAdapter
import app.config3.ConfigManager
import eventbus.EventBusHelper
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.StringRes
import app.storage.StorageInitializer

class MemberDetailBottomFragment : MemberVMFragment<MemberDetailBinding, MemberDetailViewModel>() {

    //组装映射需要的字段
    private var pointMemberId: String? = null
    /**
     * Returns the member_id of the last member shown; it is null until memberState first emits a
     * non-null member.
     */
    override fun getPointMemberId(): String? {
        return pointMemberId
    }

    private var nickName: String? = null

    private var mIsFemale: Boolean = false

    //组装映射需要的字段
    override fun getPointRelationshipId(): String? {
        // Combines the viewed member ID held by the view model with the logged-in user's ID, in
        // that argument order, through MemberPairKeys.
        val selfId = UserManager.getInstance().user.id
        return MemberPairKeys.buildPairKey(mViewModel?.memberId, selfId)
    }

    //配置基础数据
    var memberId: String? = null
    /**
     * Holds the last non-null relation from relationState; its type is passed to the video play
     * list, and -1 is sent when no relation has arrived.
     */
    var mRelation: MemberRelationBean? = null

    /**
     * onResume passes a nonzero check of this value to setLightStatus; at its starting value of 0
     * that check yields false.
     */
    private var mScrollY: Int = 0
    private var informationAdapterBottom: InformationAdapter? = null

    private var interestsAdapter: TagAdapter? = null
    private var videoAdapter: MemberVideoAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here because onCreate writes memberId into it right after
        // super.onCreate.
        mViewModel = ViewModelProvider(this).get(MemberDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //配置基础数据
        memberId = arguments?.getString(MEMBER_ID)
        // This only takes effect if onAttach has already set mViewModel; otherwise the safe call
        // skips it and the view model has no member ID.
        mViewModel?.memberId = memberId
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MemberDetailBinding {
        return MemberDetailBinding.inflate(inflater, parent, false)
    }

    override fun getCnTitle(): String = "个人详情页"

    override fun getName(): String? = mViewModel?.pageType

    override fun initViews() {
        appConfig = ConfigManager.getModuleConfig().get() as AppConfiguration?
        mBinding?.scrollContainer?.visibility = View.GONE

        // The observers use the fragment as lifecycle owner, so updates arrive only while it is at
        // least started.
        dataObserve()
    }

    private fun dataObserve() {
        mViewModel?.memberState?.observe(this, Observer { member ->
            refreshView(member)
        })

        mViewModel?.relationState?.observe(this, Observer { relation ->
            refreshRelation(relation)
        })
    }

    private fun refreshRelation(relation: MemberRelationBean?) {
        // Null relations are ignored, so a relation received earlier is kept.
        if (relation == null) return
        mRelation = relation
    }

    @SuppressLint("SetTextI18n")
    private fun refreshView(value: Member?) {
        // The container is made visible before the null check, so a null member still shows it
        // with whatever the views last held.
        mBinding?.scrollContainer?.visibility = View.VISIBLE
        if (value == null) return
        pointMemberId = value.member_id
        nickName = value.nickname
        mIsFemale = value.isFemale()
        //个人信息
        initInformation(value)
        
        //语言
        mBinding?.infoView?.run {
            if (!value.language.isNullOrEmpty()) {
                // The !! is safe here because of the isNullOrEmpty check above. The view keeps its
                // previous visibility until the callback delivers text.
                mViewModel?.fetchLanguageText(value.language!!) { content ->
                    visibility = View.VISIBLE
                    setContent(content)
                    setContentSize(16f)
                }
            } else {
                visibility = View.GONE
            }
        }
        //宣言
        mBinding?.statsView?.run {
            // TextUtils.isEmpty covers both a missing love object and an empty pledge, and either
            // one hides the view.
            if (!TextUtils.isEmpty(value.love?.pledge)) {
                visibility = View.VISIBLE
                setContent(value.love?.pledge)
            } else {
                visibility = View.GONE
            }
        }

        //会员信息
        activity?.let {
            // Fills the member_id string resource with the ID; this is skipped when the fragment
            // has no activity.
            mBinding?.idText?.text = it.getString(
                StringRes.member_id,
                value.member_id,

                )
        }

        mBinding?.idText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                try {
                    // Copies the displayed text minus its first three characters; for example, a
                    // 10-character label copies characters 3 to 9. A label shorter than three
                    // characters makes substring throw; the catch below absorbs it, so no toast
                    // appears.
                    val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    // 去掉文本前3个字符后复制
                    cmb?.text = mBinding?.idText?.text?.toString()?.substring(3)
                    ToastUtils.showToastResId(StringRes.copy_success)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })

        // 处理达人业务逻辑
        if (value.isAnchor()) {
            // Only anchors can show the video group, and only when upload_video is non-null; an
            // empty list still shows the group.
            val uploadVideo = value.upload_video
            // 有上传视频
            if (uploadVideo != null) {
                mBinding?.memberGroup?.visibility = View.VISIBLE
                initVideos(uploadVideo)
            }
            // 无上传视频
            else {
                mBinding?.memberGroup?.visibility = View.GONE
            }
        }
        //普通会员
        else {
            mBinding?.memberGroup?.visibility = View.GONE
        }

        //兴趣喜好
        val tags = value.tags
        // Only a null tag list hides emptyGroup; an empty list still shows it.
        if (tags != null) {
            mBinding?.emptyGroup?.visibility = View.VISIBLE
            initTags(tags)
        } else {
            mBinding?.emptyGroup?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(mScrollY != 0)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so refresh events are handled only
        // while the fragment is started; the page request is posted on every start.
        EventBusHelper.register(this)
        EventBusHelper.post(EventPageRequest("MemberDetailFragment"))
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRelationEvent(event: EventRefreshMemberRelation) {
        // The reloaded relation comes back through relationState and refreshRelation.
        mViewModel?.loadRelation(memberId, true)
    }

    override fun onPause() {
        super.onPause()
        // The activity window gets FLAG_SECURE only when the cached flag_secure is false and
        // isFollowed is true. Nothing in this class clears the flag.
        val secure = StorageInitializer.getCache().getBoolean("flag_secure", false)
        if (!secure && mViewModel?.isFollowed == true) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun initInformation(value: Member) {
        // The adapter is built on the first call. Later refreshes rebuild it only when isMe()
        // returns true; otherwise the earlier list stays.
        if (informationAdapterBottom == null || isMe()) {
            val objects: ArrayList<InformationBean> = ArrayList()
            if (!TextUtils.isEmpty(value.profession)) {
                // Profession is added before education, so with both present the list holds two
                // entries in that order. Empty fields are skipped, and a list with no entries
                // hides tagList.
                objects.add(InformationBean(4, value.profession ?: "",value.sex,value.birthday))
            }

            if (!TextUtils.isEmpty(value.education)) {
                objects.add(InformationBean(5, value.education ?: "",value.sex,value.birthday))
            }

            if (objects.isNotEmpty()) {
                informationAdapterBottom = InformationAdapter(objects)
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.justifyContent = 0
                mBinding?.tagList?.layoutManager = layoutManager
                mBinding?.tagList?.adapter = informationAdapterBottom
                mBinding?.tagList?.visibility = View.VISIBLE
            } else {
                mBinding?.tagList?.visibility = View.GONE
            }
        }
    }

    private fun initTags(boardDataBeans: ArrayList<Tags>) {
        // Uses the same rebuild rule as initInformation; the layout manager is set only when a
        // context is available.
        if (interestsAdapter == null || isMe()) {
            this.context?.apply {
                val layoutManager = FlexboxLayoutManager(this)
                layoutManager.justifyContent = 0
                mBinding?.postList?.layoutManager = layoutManager
            }

            interestsAdapter = TagAdapter(boardDataBeans)
            mBinding?.postList?.adapter = interestsAdapter
        }
    }

    private fun initVideos(videos: ArrayList<Video>) {
        if (videoAdapter == null || isMe()) {
            // The click callback receives the tapped index, so the play list starts at that video;
            // null videos are ignored.
            videoAdapter = MemberVideoAdapter(videos) { video, index ->
                if (video != null) {
                    NavigationDelegate.navigate {
                        setFragment(MemberVideoPlayListFragment.newInstance(
                            videos, mViewModel?.memberState?.value,
                            mViewModel?.isFollowed?.not() ?: false,
                            mViewModel?.memberId ?: "",
                            index,
                            mRelation?.type ?: -1
                        ))
                        setAnimate(true)
                        // The player goes on the back stack, so back returns to the profile.
                        setAddToBackStack(true)
                    }
                }
            }

            this.context?.apply {
                mBinding?.honorList?.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            }
            mBinding?.honorList?.adapter = videoAdapter

            // levelText opens the same play list, starting at index 0.
            mBinding?.levelText?.setOnClickListener (object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationDelegate.navigate {
                        setFragment(MemberVideoPlayListFragment.newInstance(
                            videos, mViewModel?.memberState?.value,
                            mViewModel?.isFollowed?.not() ?: false,
                            mViewModel?.memberId ?: "",
                            0,
                            mRelation?.type ?: -1
                        ))
                        setAnimate(true)
                        setAddToBackStack(true)
                    }
                }
            })
        }

    }


    private fun isMe(): Boolean {
        // Returns the view model's isFollowed flag, or false when it is null; the init methods use
        // this to decide whether to rebuild their adapters.
        return mViewModel?.isFollowed ?: false
    }

    companion object {
        const val TAG = "MemberDetailBottomFragment"
        const val MEMBER_ID = "member_id"

        /**
         * Stores the ID under MEMBER_ID, which onCreate reads back; a null ID is stored as it is.
         */
        fun newInstance(memberID: String?): MemberDetailBottomFragment {
            val fragment = MemberDetailBottomFragment()
            val args = Bundle()
            args.putString(MEMBER_ID, memberID)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in initViews from the module config.
     */
    private var appConfig: AppConfiguration? = null


}
