/*
 * Shows a list of Member rows in a RecyclerView, each with an avatar, a mic badge and a selected
 * state. A click toggles isSelected on the Member object in the list itself, so the change shows
 * up for anyone holding that list. The last selected row cannot be deselected. After each accepted
 * toggle the listener gets the member and its current adapter position.
 */
package member.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import app.styles.DrawableRes
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import member.databinding.MemberItemBinding

/**
 * 麦序adapter
 * @ClassName   MemberAdapter
 */
class MemberAdapter(val members: List<Member>?, var listener: OnItemSelectedListener?) : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

    override fun onBindViewHolder(h: MemberViewHolder, index: Int) {
        val t = h.binding
        val member = members?.get(index)
        ImageLoader.load(t.ivAvatar, member?.avatar, DrawableRes.avatarPlaceholder, true) // 头像
        // With mic_id 0 the whole mic area is hidden. With 1 it shows an icon, or the number "1"
        // when isAlternateApp is true. Any other value, for example 3, shows its number as text.
        val position = member?.mic_id
        when(position) {
            0 -> {
                t.layoutMic.visibility = View.GONE
                t.ivMicIcon.visibility = View.GONE
                t.tvMicNumber.visibility = View.GONE
            }
            1 -> {
                t.layoutMic.visibility = View.VISIBLE
                if (CommonUtils.isAlternateApp()) {
                    t.ivMicIcon.visibility = View.GONE
                    t.tvMicNumber.visibility = View.VISIBLE
                    t.tvMicNumber.text = position.toString()
                } else {
                    t.ivMicIcon.visibility = View.VISIBLE
                    t.tvMicNumber.visibility = View.GONE
                }
            }
            else -> {
                t.layoutMic.visibility = View.VISIBLE
                t.ivMicIcon.visibility = View.GONE
                t.tvMicNumber.visibility = View.VISIBLE
                t.tvMicNumber.text = position.toString()
            }
        }
        // A null member, or a null flag, shows as not selected.
        t.root.setSelected(member?.isSelected == true)
        t.root.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // Counts the selected members across the whole list before the toggle. For example,
            // with two selected, one can be cleared. With one selected, it cannot.
            val itemCount: Int = (members?.filter { it.isSelected }?.size ?: 0)
            // A null member also takes this branch.
            if (member == null || member.isSelected == true) {
                // 至少保留一个选中项
                if (itemCount <= 1) return@setOnClickListener
                member?.isSelected = false // 选中态切换
            } else {
                member.isSelected = true // 选中态切换
            }
            t.root.setSelected(member?.isSelected == true)// 麦单元、是否选中UI展示
            // The position is read when the click happens, not taken from the bind index, so it
            // follows later moves of the item.
            listener?.onItemSelected(member, h.bindingAdapterPosition)

        }
    }

    /**
     * Inflated with the parent for layout params but not attached, since RecyclerView attaches the
     * view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = MemberViewHolder(
        MemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = members?.size ?: 0

    /**
     * The id comes from the member's hashCode. A null member gives 0.
     */
    override fun getItemId(index: Int): Long = members?.get(index)?.hashCode()?.toLong() ?: 0

    inner class MemberViewHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemSelectedListener {
        fun onItemSelected(member: Member?, position: Int)
    }

}
