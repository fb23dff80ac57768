/*
 * Holds final references to an image, a MagicIndicator tab strip and a ViewPager, and inflates the
 * magic_tab layout into a binding of this type. These inflate methods take no parent, so the
 * result is never attached during inflation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.log.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicTabBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    public MagicTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , MagicIndicator magicIndicator
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public static MagicTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MagicTabBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the root's declared layout params are not
        // applied until the caller adds the view to a container.
        return (MagicTabBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.magic_tab, null, false, bindingComponent);
    }

}
