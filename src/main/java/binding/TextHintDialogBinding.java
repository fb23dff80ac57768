/*
 * inflate passes the default DataBindingComponent to this class's own four-argument
 * inflateInternal. That method hands the layout id to ViewDataBinding.inflateInternal, which
 * returns the subclass registered for the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

/**
 * Data binding base for LayoutIds.text_hint_dialog: the hint text and its one button.
 */
public abstract class TextHintDialogBinding extends ViewDataBinding {
	public final TextView tvButton;
	public final TextView tvContent;

	public TextHintDialogBinding(Object bindingComponent, View rootView, int localFieldCount, TextView tvButton, TextView tvContent) {
		super(bindingComponent, rootView, localFieldCount);
		this.tvButton = tvButton;
		this.tvContent = tvContent;
	}

	public static TextHintDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Unqualified, this resolves to the four-argument overload below, not the five-argument
		// ViewDataBinding method.
		return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TextHintDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		// The qualifier is required because this class declares a static method of the same name;
		// the generic return type is inferred as TextHintDialogBinding.
		return ViewDataBinding.inflateInternal(inflater, LayoutIds.text_hint_dialog, parent, attachToParent, bindingComponent);
	}
}
