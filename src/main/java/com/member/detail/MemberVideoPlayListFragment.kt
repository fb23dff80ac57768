package com.member.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.MemberVideoPlayListFragmentBinding
import app.log.LayoutRes
import com.core.common.bean.member.Member
import com.core.common.bean.member.Video
import com.core.uikit.containers.BaseFragment
import com.member.common.videoplay.MemberVideoPlayFragment

/**
 * Pages vertically through a member's videos, one [MemberVideoPlayFragment] each, starting at the
 * tapped one.
 */
class MemberVideoPlayListFragment : BaseFragment() {

    companion object {
        const val TAG = "MemberVideoPlayListFragment"

        fun newInstance(
            videos: ArrayList<Video>,
            member: Member?,
            showChat: Boolean,
            memberId: String,
            index: Int,
            relationType: Int
        ): MemberVideoPlayListFragment {
            val fragment = MemberVideoPlayListFragment()
            val args = Bundle()
            args.putSerializable("videos", videos)
            args.putSerializable("member", member)
            args.putBoolean("show_chat", showChat)
            args.putString("member_id", memberId)
            args.putInt("index", index)
            args.putInt("relation_type", relationType)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: MemberVideoPlayListFragmentBinding? = null

    override fun getName(): String = "video_preview_page"

    override fun getCnTitle(): String = "视频预览页"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: MemberVideoPlayListFragmentBinding =
            DataBindingUtil.inflate(inflater, LayoutRes.MEMBER_VIDEO_PLAY_LIST_FRAGMENT, container, false)
        binding = b
        @Suppress("UNCHECKED_CAST")
        val videos = (arguments?.getSerializable("videos") as? ArrayList<Video>) ?: arrayListOf()
        val pager = ViewPager2(inflater.context)
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = videos.size
            override fun createFragment(position: Int): Fragment = MemberVideoPlayFragment.newInstance(videos[position])
        }
        (b.root as ViewGroup).addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pager.setCurrentItem(arguments?.getInt("index") ?: 0, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
