/*
 * Shows a member's gallery in a RecyclerView, one cell per entry of the shared, mutable pictures
 * list, and reports taps through clickAction. updateMember swaps the member, moves every picture
 * with a path to the front in its existing order, pads with empty Picture(0, "") entries and trims
 * so exactly nine cells remain, then redraws all cells. onBindViewHolder treats each cell as
 * either a filled picture (preview plus an edit or avatar-edit button) or an empty slot (an add
 * action), with cell 0 handled specially for anchor members. The list given to the constructor is
 * cleared and refilled in place, so any caller holding it sees the same contents.
 */
package com.member.ui.baseinfo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.permission.safeGetListItem
import com.core.common.bean.member.Member
import com.core.common.bean.member.Picture
import com.core.common.utils.CommonUtils
import com.core.uikit.emoji.utils.NoDoubleClickListener
import app.databinding2.GalleryItemBinding
import app.util.DensityUtils
import image.ImageLoader
import app.log.MemberRouter
import member.R

/**
 * clickAction receives the action code, a position, and a width and height; the size is the
 * picture view's size only for PICTURE_ACTION_PREVIEW and 0, 0 for every other action.
 */
class MemberGalleryAdapter(
    private val pictures: ArrayList<Picture>,
    private val context: Context?,
    private var member: Member?,
    private val clickAction: (Int, Int, Int, Int) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<GalleryItemBinding>>() {
    val TAG: String = MemberGalleryAdapter::class.java.simpleName

    companion object {
        const val PICTURE_ACTION_ADD = 1
        const val PICTURE_ACTION_EDIT = 2
        const val PICTURE_ACTION_EDIT_AVATAR = 3
        const val PICTURE_ACTION_PREVIEW = 4
    }

    /**
     * True when the entry just before position has a non-empty path; a null item from
     * safeGetListItem counts as having no path.
     */
    private fun hasPreviousPath(position: Int): Boolean {
        val previousIndex = pictures.safeGetListItem(position - 1)
        return !TextUtils.isEmpty(previousIndex?.path)
    }

    // Index of the last picture that has a path, or -1 if none has one.
    private fun findLastNotEmptyIndex(): Int {
        // Example: paths [a, b, "", ""] reverse to ["", "", b, a], where the first filled index is
        // 2, so 4 - 2 - 1 = 1; a miss stays -1.
        var lastIndex = pictures.reversed().indexOfFirst { !TextUtils.isEmpty(it.path) }
        if (lastIndex >= 0) {
            lastIndex = pictures.size - lastIndex - 1
        }
        return lastIndex
    }

    /**
     * True only when entry 0 has a path and no later entry does; false whenever entry 0 is empty.
     */
    private fun hasOnlyFirstPicture(): Boolean {
        val firstIndex = pictures.safeGetListItem(0)
        val has0 = !TextUtils.isEmpty(firstIndex?.path)
        if (has0) {
            // The lambda yields true or null, so a non-null result means some later entry has a
            // path, and the scan stops at the first one.
            val hasOtherPic = pictures.withIndex().firstNotNullOfOrNull {
                if (it.index > 0 && !TextUtils.isEmpty(it.value.path)) {
                    true
                } else {
                    null
                }
            } != null
            return !hasOtherPic
        }
        return false
    }

    fun updateMember(member: Member?) {
        this.member = member
        // Filtering closes gaps while keeping order, e.g. [a, "", b] becomes [a, b] before
        // padding.
        val pics = pictures.filterTo(ArrayList()) {
            !TextUtils.isEmpty(it.path)
        }
        MemberRouter.getModule().d(TAG, "notiftDataWithSorted :: pics.size = ${pics.size}")

        // Padding and then take(9) keep the cell count at nine, even when more than nine pictures
        // have a path.
        while (pics.size < 9) {
            pics.add(Picture(0, ""))
        }
        MemberRouter.getModule().d(TAG, "notiftDataWithSorted :: after add, then pics.size = ${pics.size}")
        pictures.clear()
        pictures.addAll(pics.take(9))
        // A full refresh is used because compaction can move any picture to a new position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<GalleryItemBinding>, @SuppressLint("RecyclerView") position: Int) {
        val picture = pictures[position]
        MemberRouter.getModule().d(TAG, "onBindViewHolder::tag=${picture}, position = $position")
        val binding = holder.binding
        val c = this.member
        // Anchor members get a highlighted first cell with the anchor tag, 1dp padding and a
        // primary-colour stroke.
        if (position == 0 && c != null && c.isAnchor()) {
            binding.anchorTag.setVisibility(View.VISIBLE)
            val largePadding = DensityUtils.dp2px(1)
            binding.sclRoot.setPadding(largePadding, largePadding, largePadding, largePadding)
            binding.sclRoot.setNormalStrokeColor(
                ContextCompat.getColor(
                    CommonUtils.getAppContext(),
                    R.color.colorPrimary
                )
            )
        } else {
            // A recycled holder may still carry the anchor tag, padding and stroke, so they are reset here.
            binding.anchorTag.setVisibility(View.GONE)
            val padding = DensityUtils.dp2px(0)
            binding.sclRoot.setPadding(padding, padding, padding, padding)
            binding.sclRoot.setNormalStrokeColor(Color.TRANSPARENT)
        }
        if (!TextUtils.isEmpty(picture.path)) {
            binding.ivEdit.setVisibility(View.VISIBLE)
            ImageLoader.load(binding.ivPicture, picture.path)
            // Listeners capture the bind-time position and are set again on every bind, so a
            // recycled holder never keeps an earlier cell's action.
            binding.ivPicture.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    clickAction(
                        PICTURE_ACTION_PREVIEW,
                        position,
                        binding.ivPicture.getWidth(),
                        binding.ivPicture.getHeight(),
                    )
                }
            })
            val c = this.member
            // For anchors, cell 0 always offers an avatar edit; other members get it only when
            // cell 0 is their sole picture.
            if (c != null && c.isAnchor()) {
                if (position == 0) {
                    binding.ivEdit.setImageResource(R.drawable.ic_baseline_add_photo_alternate_24)
                    binding.ivEdit.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            clickAction(PICTURE_ACTION_EDIT_AVATAR, position, 0, 0)
                        }
                    })
                } else {
                    binding.ivEdit.setImageResource(R.drawable.ic_edit)
                    binding.ivEdit.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            clickAction(PICTURE_ACTION_EDIT, position, 0, 0)
                        }
                    })
                }
            } else {
                if (position == 0 && hasOnlyFirstPicture()) {
                    binding.ivEdit.setImageResource(R.drawable.ic_baseline_add_photo_alternate_24)
                    binding.ivEdit.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            clickAction(PICTURE_ACTION_EDIT_AVATAR, position, 0, 0)
                        }
                    })
                } else {
                    binding.ivEdit.setImageResource(R.drawable.ic_edit)
                    binding.ivEdit.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            clickAction(PICTURE_ACTION_EDIT, position, 0, 0)
                        }
                    })
                }
            }
        } else {
            binding.ivEdit.setVisibility(View.GONE)
            // Clears any image left in a recycled holder.
            binding.ivPicture.setImageResource(0)
            // An empty slot right after a filled one adds at its own position. Any other empty
            // slot adds after the last filled picture, found at tap time. Example: pictures fill 0
            // to 2 and slot 6 is tapped, so lastIndex is 2 and the add targets 3. With no
            // pictures, lastIndex is -1 and the add targets 0.
            if (hasPreviousPath(position)) {
                binding.ivPicture.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        clickAction(PICTURE_ACTION_ADD, position, 0, 0)
                    }
                })
            } else {
                binding.ivPicture.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        val lastIndex = findLastNotEmptyIndex()
                        MemberRouter.getModule().d(TAG, "lastNotEmptyIndex = $lastIndex")
                        clickAction(PICTURE_ACTION_ADD, lastIndex + 1, 0, 0)
                    }
                })
            }
        }

        // The avatar status view shows only on an anchor's filled cell 0 when avatar_status is 2;
        // every other case hides it, which also resets recycled holders.
        if (position == 0 && member != null && member!!.isAnchor() && !TextUtils.isEmpty(picture.path)) {
            if (member?.avatar_status == 2) {
                binding.avatarStatusView.setVisibility(View.VISIBLE)
            } else {
                binding.avatarStatusView.setVisibility(View.GONE)
            }
        } else {
            binding.avatarStatusView.setVisibility(View.GONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GalleryItemBinding> {
        val binding: GalleryItemBinding = GalleryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
