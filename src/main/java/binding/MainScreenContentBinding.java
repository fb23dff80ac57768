/*
 * Concrete binding for the main screen layout. A static table maps 49 view ids to slot numbers,
 * and mapBindings fills a 50-slot array from the inflated root using that table. The second
 * constructor then passes the slots in the parent's parameter order. After construction, a single
 * dirty flag tracks whether a rebind is pending; executeBindings only clears it and writes nothing
 * to the views. Calls run in this order: constructor, then invalidateAll, then a requested
 * executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;

import com.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.core.uikit.view.UiKitMarqueeView;
import com.core.uikit.view.UiKitResImageView;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.makeup.view.FuBeautyControlView;
import com.core.uikit.view.stateview.StateConstraintLayout;
import com.core.uikit.view.stateview.StateTextView;
import com.quararo.iwee.live.view.LiveGuideGiftView;
import com.quararo.iwee.live.view.LiveNoCoinNewView;
import com.quararo.iwee.live.view.TargetInfoView;

public class MainScreenContentBinding extends MainScreenBinding {
	/**
	 * Null means no included layouts are mapped, so mapBindings only places views by plain id.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Filled once in the static block below and shared by every instance; the values it holds are
	 * slot indices, not view ids.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// View id -> index in the bindings array
	static {
		// Index 0 is the root and is not in this map; the ids take 1 to 49, each once. A new view
		// needs a new index here, a larger slot count below and a matching constructor argument.
		sViewsWithIds.put(IdRes.live_target_info, 1);
		sViewsWithIds.put(IdRes.live_mic_button, 2);
		sViewsWithIds.put(IdRes.live_share_button, 3);
		sViewsWithIds.put(IdRes.live_svga, 4);
		sViewsWithIds.put(IdRes.live_right_panel, 5);
		sViewsWithIds.put(IdRes.live_badge_text, 6);
		sViewsWithIds.put(IdRes.live_empty_panel, 7);
		sViewsWithIds.put(IdRes.live_status_text, 8);
		sViewsWithIds.put(IdRes.live_tip_text, 9);
		sViewsWithIds.put(IdRes.live_hint_text, 10);
		sViewsWithIds.put(IdRes.live_avatar, 11);
		sViewsWithIds.put(IdRes.live_coin_text, 12);
		sViewsWithIds.put(IdRes.live_top_panel, 13);
		sViewsWithIds.put(IdRes.live_price_text, 14);
		sViewsWithIds.put(IdRes.live_message_list, 15);
		sViewsWithIds.put(IdRes.live_state_layout, 16);
		sViewsWithIds.put(IdRes.live_count_text, 17);
		sViewsWithIds.put(IdRes.live_time_text, 18);
		sViewsWithIds.put(IdRes.live_left_panel, 19);
		sViewsWithIds.put(IdRes.live_title_text, 20);
		sViewsWithIds.put(IdRes.live_overlay, 21);
		sViewsWithIds.put(IdRes.live_desc_text, 22);
		sViewsWithIds.put(IdRes.live_frame_container, 23);
		sViewsWithIds.put(IdRes.live_loading_bar, 24);
		sViewsWithIds.put(IdRes.live_marquee, 25);
		sViewsWithIds.put(IdRes.live_logo, 26);
		sViewsWithIds.put(IdRes.live_guide_gift, 27);
		sViewsWithIds.put(IdRes.live_bottom_panel, 28);
		sViewsWithIds.put(IdRes.live_state_text, 29);
		sViewsWithIds.put(IdRes.live_no_coin, 30);
		sViewsWithIds.put(IdRes.live_name_text, 31);
		sViewsWithIds.put(IdRes.live_spacer, 32);
		sViewsWithIds.put(IdRes.live_rank_text, 33);
		sViewsWithIds.put(IdRes.live_input, 34);
		sViewsWithIds.put(IdRes.live_help_button, 35);
		sViewsWithIds.put(IdRes.live_divider_top, 36);
		sViewsWithIds.put(IdRes.live_divider_middle, 37);
		sViewsWithIds.put(IdRes.live_divider_bottom, 38);
		sViewsWithIds.put(IdRes.live_beauty_control, 39);
		sViewsWithIds.put(IdRes.live_close_button, 40);
		sViewsWithIds.put(IdRes.live_gift_button, 41);
		sViewsWithIds.put(IdRes.live_emoji_button, 42);
		sViewsWithIds.put(IdRes.live_more_button, 43);
		sViewsWithIds.put(IdRes.live_back_button, 44);
		sViewsWithIds.put(IdRes.live_camera_button, 45);
		sViewsWithIds.put(IdRes.live_report_button, 46);
		sViewsWithIds.put(IdRes.live_time_layout, 47);
		sViewsWithIds.put(IdRes.live_reward_box_image, 48);
		sViewsWithIds.put(IdRes.live_income_layout, 49);
	}

	/**
	 * Bit mask of pending work: -1 right after the super call, 1 after invalidateAll, 0 once
	 * executeBindings runs.
	 */
	public long dirtyFlags;

	public MainScreenContentBinding(DataBindingComponent bindingComponent, View root) {
		// 50 slots: the root at index 0 plus 49 mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
	}

	/**
	 * Each cast takes the slot that sViewsWithIds assigned to that id. live_back_button maps to
	 * 44, so bindings[44] becomes backButton, the first view parameter; live_target_info maps to
	 * 1, so bindings[1] becomes targetInfoView. Changing a number in the static table without
	 * changing the matching slot here binds a different view or throws ClassCastException.
	 */
	public MainScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageButton) bindings[44], (ImageButton) bindings[40], (ImageButton) bindings[2], (ImageButton) bindings[42], (ImageButton) bindings[41], (ImageButton) bindings[45], (ImageButton) bindings[43], (ImageButton) bindings[3], (ConstraintLayout) bindings[0], (StateConstraintLayout) bindings[16], (FrameLayout) bindings[23], (UiKitEmojiconGifEditText) bindings[34], (FuBeautyControlView) bindings[39], (LiveGuideGiftView) bindings[27], (ImageButton) bindings[35], (UiKitResImageView) bindings[11], (ImageView) bindings[26], (LinearLayout) bindings[13], (LinearLayout) bindings[28], (LinearLayout) bindings[19], (LinearLayout) bindings[5], (ProgressBar) bindings[24], (LinearLayout) bindings[7], (RelativeLayout) bindings[21], (RecyclerView) bindings[15], (Space) bindings[32], (UiKitSVGAImageView) bindings[4], (TargetInfoView) bindings[1], (TextView) bindings[20], (TextView) bindings[31], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[33], (TextView) bindings[22], (UiKitMarqueeView) bindings[25], (View) bindings[36], (View) bindings[37], (View) bindings[38], (StateTextView) bindings[29], (LiveNoCoinNewView) bindings[30], (ImageButton) bindings[46], (LinearLayout) bindings[47], (ImageView) bindings[48], (LinearLayout) bindings[49]);
		// Set before invalidateAll, so the flag is already nonzero while the rest of the
		// constructor runs.
		this.dirtyFlags = -1;
		// Clears the plain tag on the root view; setRootTag then records this binding on that
		// root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
		// the first executeBindings.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// dirtyFlags is read and written only under this object's monitor, in all three methods. A
		// plain long field is not guaranteed to be written atomically in Java without such
		// locking.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		// Called after the lock is released, so the base class runs its rebind request without
		// holding this object's monitor.
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed; the super call registered 0
        // observable fields.
        return false;
    }
}
