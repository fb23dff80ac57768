/*
 * Abstract data binding base with one TextView, label. The static inflate methods ask the data
 * binding library to inflate the single_text_data layout and return the binding it creates; the
 * first uses the default binding component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class SingleTextDataBinding extends ViewDataBinding {
	public final TextView label;

	public SingleTextDataBinding(Object bindingComponent, View rootView, int localFieldCount, TextView label) {
		super(bindingComponent, rootView, localFieldCount);
		this.label = label;
	}

	public static SingleTextDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SingleTextDataBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, LayoutRes.single_text_data, parent, attachToParent, bindingComponent);
	}
}
