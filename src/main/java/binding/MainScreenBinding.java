/*
 * Abstract data binding base for a large screen layout, holding fifty final references to views:
 * buttons, text labels, panels, a message list and several custom views. It does no lookup itself.
 * A subclass supplies the views, already mapped from the inflated layout, through the constructor.
 * The base ViewDataBinding receives the binding component, root view and observed-field count.
 */
package binding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Subclasses implement the binding callbacks of ViewDataBinding; MainScreenContentBinding does so
 * and supplies each view from a fixed slot of its bindings array.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
	/**
	 * Each ImageButton field, here and further down, is filled from its own slot; for instance,
	 * MainScreenContentBinding fills backButton from slot 44 and closeButton from slot 40.
	 */
	public final ImageButton backButton;
	public final ImageButton closeButton;
	public final ImageButton micButton;
	public final ImageButton emojiButton;
	public final ImageButton giftButton;
	public final ImageButton cameraButton;
	public final ImageButton moreButton;
	public final ImageButton shareButton;
	/**
	 * In MainScreenContentBinding this is slot 0, the inflated root view itself rather than a
	 * child, so the root must be a ConstraintLayout.
	 */
	public final ConstraintLayout rootLayout;
	public final StateConstraintLayout stateLayout;
	public final FrameLayout frameContainer;
	/**
	 * Custom view types such as this edit text, the beauty control and the guide gift view are
	 * cast directly from the mapped array. The layout must therefore declare these classes there,
	 * or construction fails with ClassCastException.
	 */
	public final UiKitEmojiconGifEditText inputEditText;
	public final FuBeautyControlView beautyControlView;
	public final LiveGuideGiftView guideGiftView;
	public final ImageButton helpButton;
	public final UiKitResImageView avatarImage;
	public final ImageView logoImage;
	public final LinearLayout topPanel;
	public final LinearLayout bottomPanel;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final ProgressBar loadingBar;
	public final LinearLayout emptyPanel;
	public final RelativeLayout overlayLayout;
	public final RecyclerView messageList;
	public final Space spacer;
	public final UiKitSVGAImageView svgAnimView;
	public final TargetInfoView targetInfoView;
	/**
	 * The twelve TextView fields from titleText to descText share one type, so the casts cannot
	 * catch two of them being swapped; only the slot order in the subclass keeps each field on its
	 * intended view.
	 */
	public final TextView titleText;
	public final TextView nameText;
	public final TextView timeText;
	public final TextView countText;
	public final TextView priceText;
	public final TextView tipText;
	public final TextView statusText;
	public final TextView hintText;
	public final TextView badgeText;
	public final TextView coinText;
	public final TextView rankText;
	public final TextView descText;
	public final UiKitMarqueeView marqueeView;
	/**
	 * The three divider fields are typed as plain View, so any view class in the layout passes the
	 * cast.
	 */
	public final View dividerTop;
	public final View dividerMiddle;
	public final View dividerBottom;
	public final StateTextView stateTextView;
	public final LiveNoCoinNewView noCoinView;
	public final ImageButton reportButton;
	public final LinearLayout timeLayout;
	public final ImageView rewardBoxImage;
	public final LinearLayout incomeLayout;

	/**
	 * Parameters must keep this exact order, since the subclass passes array slots by position and
	 * many neighbours share a type; a shifted argument still compiles and binds the wrong view.
	 * Every field is final and set once here. No null checks are made, so a slot left empty in the
	 * array leaves its field null.
	 */
	public MainScreenBinding(Object bindingComponent, View rootView, int localFieldCount, ImageButton backButton, ImageButton closeButton, ImageButton micButton, ImageButton emojiButton, ImageButton giftButton, ImageButton cameraButton, ImageButton moreButton, ImageButton shareButton, ConstraintLayout rootLayout, StateConstraintLayout stateLayout, FrameLayout frameContainer, UiKitEmojiconGifEditText inputEditText, FuBeautyControlView beautyControlView, LiveGuideGiftView guideGiftView, ImageButton helpButton, UiKitResImageView avatarImage, ImageView logoImage, LinearLayout topPanel, LinearLayout bottomPanel, LinearLayout leftPanel, LinearLayout rightPanel, ProgressBar loadingBar, LinearLayout emptyPanel, RelativeLayout overlayLayout, RecyclerView messageList, Space spacer, UiKitSVGAImageView svgAnimView, TargetInfoView targetInfoView, TextView titleText, TextView nameText, TextView timeText, TextView countText, TextView priceText, TextView tipText, TextView statusText, TextView hintText, TextView badgeText, TextView coinText, TextView rankText, TextView descText, UiKitMarqueeView marqueeView, View dividerTop, View dividerMiddle, View dividerBottom, StateTextView stateTextView, LiveNoCoinNewView noCoinView, ImageButton reportButton, LinearLayout timeLayout, ImageView rewardBoxImage, LinearLayout incomeLayout) {
		// The base class must be initialised before the fields; localFieldCount is the number of
		// observable fields the base tracks, and the shown subclass passes 0.
		super(bindingComponent, rootView, localFieldCount);
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.micButton = micButton;
		this.emojiButton = emojiButton;
		this.giftButton = giftButton;
		this.cameraButton = cameraButton;
		this.moreButton = moreButton;
		this.shareButton = shareButton;
		this.rootLayout = rootLayout;
		this.stateLayout = stateLayout;
		this.frameContainer = frameContainer;
		this.inputEditText = inputEditText;
		this.beautyControlView = beautyControlView;
		this.guideGiftView = guideGiftView;
		this.helpButton = helpButton;
		this.avatarImage = avatarImage;
		this.logoImage = logoImage;
		this.topPanel = topPanel;
		this.bottomPanel = bottomPanel;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.loadingBar = loadingBar;
		this.emptyPanel = emptyPanel;
		this.overlayLayout = overlayLayout;
		this.messageList = messageList;
		this.spacer = spacer;
		this.svgAnimView = svgAnimView;
		this.targetInfoView = targetInfoView;
		this.titleText = titleText;
		this.nameText = nameText;
		this.timeText = timeText;
		this.countText = countText;
		this.priceText = priceText;
		this.tipText = tipText;
		this.statusText = statusText;
		this.hintText = hintText;
		this.badgeText = badgeText;
		this.coinText = coinText;
		this.rankText = rankText;
		this.descText = descText;
		this.marqueeView = marqueeView;
		this.dividerTop = dividerTop;
		this.dividerMiddle = dividerMiddle;
		this.dividerBottom = dividerBottom;
		this.stateTextView = stateTextView;
		this.noCoinView = noCoinView;
		this.reportButton = reportButton;
		this.timeLayout = timeLayout;
		this.rewardBoxImage = rewardBoxImage;
		this.incomeLayout = incomeLayout;
	}
}
