/*
 * Binds a profile-card message row: it sets the row's margins, then fills the member's
 * verification badge, wealth icon, nickname, avatar and online status from bean.memberExtendBean.
 * It then builds two nested lists: chips for age, country, star sign and up to three tags, and a
 * media strip holding the first uploaded video followed by up to four album pictures. A tap on a
 * media item opens the photo browser route, and a tap on the card reports code 13 with the row
 * position through the callback given to bindData.
 */
package com.quabevex.conversation.adapter.viewholder

import res.BubbleDrawables
import res.ColorRes
import res.StringRes
import image.ImageLoader
import app.databinding.CardInfoBinding
import app.util.DensityUtils
import router.Router
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.BaseBean
import com.core.common.bean.member.InformationBean
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.member.Picture
import com.core.common.bean.member.Video
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.google.android.flexbox.FlexboxLayoutManager
import com.quabevex.conversation.adapter.AnchorImageAdapter
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MemberInfoAdapter
import com.garsavo.bean.MessageUIBean

class CardInfoViewHolder(itemView: View, private val adapter: MessageAdapter) :
  RecyclerView.ViewHolder(itemView) {
  /**
   * Bound on first access, then reused for every later bind of this recycled holder.
   */
  private val binding by lazy { CardInfoBinding.bind(itemView) }

  @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
  fun bindData(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {
    // Example: with a video present, the strip item at position 2 is the second picture, which is
    // index 1 in the list of picture paths.
    fun openPhotoBrowse(
      list: List<String?>?,
      video: Video?,
      picture: Picture?,
      position: Int,
      width: Int,
      height: Int
    ) {
      // A video occupies the first slot, so picture positions shift by one.
      Router.navigate(
        "/member/photoBrowse",
        "img_list" to list,
        "pos" to if (video != null) position - 1 else position,
        "width" to width,
        "height" to height)
    }
    // The cast throws unless the parent gives this row MarginLayoutParams. The params are assigned
    // back so the new margins apply on the next layout.
    binding?.root?.let { view ->
      val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.marginStart = DensityUtils.dp(8)
      layoutParams.marginEnd = DensityUtils.dp(8)
      layoutParams.bottomMargin = DensityUtils.dp(5)
      view.layoutParams = layoutParams
    }
    val memberInfo = bean.memberExtendBean
    // The badge shows only when the flag is exactly true, so a null member or a null flag hides
    // it.
    if (memberInfo?.is_show_real_person_authentication == true) {
      binding?.let { it.ivRealPerson.visibility = View.VISIBLE }
    } else {
      binding?.let { it.ivRealPerson.visibility = View.GONE }
    }

    // A missing level counts as 0, which hides the icon. A level-0 resource is still set on the
    // hidden view.
    val wealthLevel = memberInfo?.wealth_level?.level ?: 0
    binding?.let {
      it.ivWealth.visibility = if (wealthLevel > 0) View.VISIBLE else View.GONE
      it.ivWealth.setImageResource(GiftDrawableMapper.getPackageStyleResId(wealthLevel))
    }
    binding?.let { it.tvNickname.text = String.format("%s", memberInfo?.nickname ?: "") }
    ImageLoader.load(binding?.avatar, memberInfo?.avatar)

    // A missing status becomes code 0. Any value that codeToValue does not map to active, online
    // or busy gets the offline text, icon and colour.
    val status = memberInfo?.online_status ?: 0
    binding?.let {
      it.statusLayout.visibility = View.VISIBLE
      when (OnlineStatus.codeToValue(status)) {
        "active" -> {
          it.tvStatus.text = CommonUtils.getAppContext().getString(StringRes.statusActive)
          it.ivStatus.setImageResource(BubbleDrawables.bubble_status_active)
          it.tvStatus.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.statusActive))
        }
        "online" -> {
          it.tvStatus.text = CommonUtils.getAppContext().getString(StringRes.statusOnline)
          it.ivStatus.setImageResource(BubbleDrawables.bubble_status_online)
          it.tvStatus.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.statusOnline))
        }
        "busy" -> {
          it.tvStatus.text = CommonUtils.getAppContext().getString(StringRes.statusBusy)
          it.ivStatus.setImageResource(BubbleDrawables.bubble_status_busy)
          it.tvStatus.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.statusBusy))
        }
        else -> {
          it.tvStatus.text = CommonUtils.getAppContext().getString(StringRes.statusOffline)
          it.ivStatus.setImageResource(BubbleDrawables.bubble_status_offline)
          it.tvStatus.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.statusOffline))
        }
      }
    }

    // The age chip is always first, even with no member data, and then carries an empty message
    // and sex 1. Country, star sign and tag chips follow in that order.
    val data =
      ArrayList<InformationBean>().apply {
        add(InformationBean(type = 1, message = memberInfo?.age?.toString() ?: "", sex = memberInfo?.sex ?: 1))

        if (!memberInfo?.national_name.isNullOrEmpty()) {
          add(
            InformationBean(
              type = 2,
              message = "${memberInfo?.national_flag}${memberInfo?.national_name}"))
        }

        if (!memberInfo?.constellation.isNullOrEmpty()) {
          add(
            InformationBean(
              type = 3,
              message = memberInfo?.constellation ?: "",
              sex = memberInfo?.sex ?: 1,
              birthday = memberInfo?.birthday))
        }

        // At most the first three tags are added, in order. A null tag name becomes an empty chip.
        memberInfo
          ?.tags
          ?.takeIf { it.isNotEmpty() }
          ?.let { tags ->
            tags.take(3).map { tag -> tag.tag_name }.forEach { name ->
              add(InformationBean(message = name ?: ""))
            }
          }
      }
    binding?.infoList?.apply {
      itemAnimator = null
      layoutManager =
        FlexboxLayoutManager(context).apply { flexDirection = 0 }
      adapter = MemberInfoAdapter(data)
      // Touches on the chip list are handed to the row's own view, so a press on a chip still
      // reaches the card's click handling.
      setOnTouchListener { _, event ->
        itemView.onTouchEvent(event)
      }
    }
    var photoAdapter: AnchorImageAdapter? = null
    // The video is added before any picture, so it always takes strip position 0 when present.
    val anchorImages = arrayListOf<AnchorInfo>()
    var videoItem: Video? = null
    memberInfo?.upload_video?.firstOrNull()?.let {
      anchorImages.add(AnchorInfo(video = it))
      videoItem = it
    }
    // The first album picture is skipped and the next four are shown. For example, seven pictures
    // show indices 1 to 4.
    val subImgList = memberInfo?.album?.pictures?.drop(1)?.take(4)
    subImgList?.forEach { anchorImages.add(AnchorInfo(picture = it)) }
    // This holds every picture after the first, not just the four shown, so the browser can page
    // past the preview.
    val imgList = memberInfo?.album?.pictures?.drop(1)?.map { it.path }
    binding?.photoList?.apply {
      itemAnimator = null
      photoAdapter = AnchorImageAdapter(items = anchorImages) { picture, position, width, height ->
        openPhotoBrowse(
          imgList, videoItem, picture, position, width, height)
      }
      adapter = photoAdapter
    }
    // bindingAdapterPosition is read at tap time, so it follows later moves of the row. It can be
    // NO_POSITION (-1) once the row is removed.
    binding?.root?.setOnClickListener(
      object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          callback?.invoke(13, bindingAdapterPosition)
        }
      })
  }

  /**
   * Each strip entry sets exactly one of video or picture.
   */
  data class AnchorInfo(val video: Video? = null, val picture: Picture? = null) : BaseBean()

  companion object {
    private val TAG = CardInfoViewHolder::class.java.simpleName
  }
}
