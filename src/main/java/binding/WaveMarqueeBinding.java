/*
 * Abstract data binding base for the wave_marquee layout, holding a shaped avatar, a wave view, a
 * state text view and a marquee view; the root is not kept here. The constructor stores views
 * passed in by a subclass. The static inflate methods let the data binding library inflate the
 * layout and build the concrete binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

import com.core.uikit.view.UiKitMarqueeView;
import com.core.uikit.view.UiKitWaveView;
import com.core.uikit.view.stateview.StateTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class WaveMarqueeBinding extends ViewDataBinding {
	public final ShapeableImageView avatarImage;
	public final UiKitWaveView waveView;
	public final StateTextView stateText;
	public final UiKitMarqueeView marqueeView;

	/**
	 * Parameter order is avatar, wave, state text, marquee; WaveMarqueeContentBinding maps those
	 * ids to slots 2, 1, 3 and 4.
	 */
	public WaveMarqueeBinding(Object bindingComponent, View rootView, int localFieldCount, ShapeableImageView avatarImage, UiKitWaveView waveView, StateTextView stateText, UiKitMarqueeView marqueeView) {
		super(bindingComponent, rootView, localFieldCount);
		this.avatarImage = avatarImage;
		this.waveView = waveView;
		this.stateText = stateText;
		this.marqueeView = marqueeView;
	}

	/**
	 * Same as inflateInternal with the default binding component.
	 */
	public static WaveMarqueeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WaveMarqueeBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, LayoutRes.wave_marquee, parent, attachToParent, bindingComponent);
	}
}
