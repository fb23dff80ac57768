/*
 * Binds a profile banner layout to ProfileBannerBase. mapBindings fills a 25-slot array from the
 * 24 ids below plus the root in slot 0. The three-argument constructor casts each slot and passes
 * it in ProfileBannerBase's constructor order. The layout binds no variables or observed fields,
 * so the binding cycle is only mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it, each under the instance lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.party.room.ViewIds;

import com.core.uikit.view.UiKitWaveView;
import com.core.uikit.view.room.UiKitAvatarView;
import com.google.android.material.imageview.ShapeableImageView;

public class ProfileBannerBinding extends ProfileBannerBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // View ids mapped to their slot in the bound views array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivBannerCover, 1);
        sViewsWithIds.put(ViewIds.waveView, 2);
        sViewsWithIds.put(ViewIds.avatarView, 3);
        sViewsWithIds.put(ViewIds.llBannerTop, 4);
        sViewsWithIds.put(ViewIds.tvBannerName, 5);
        sViewsWithIds.put(ViewIds.tvBannerLabel, 6);
        sViewsWithIds.put(ViewIds.flBannerSlot, 7);
        sViewsWithIds.put(ViewIds.llBannerInfo, 8);
        sViewsWithIds.put(ViewIds.tvBannerTag, 9);
        sViewsWithIds.put(ViewIds.tvBannerDesc, 10);
        sViewsWithIds.put(ViewIds.clBannerContent, 11);
        sViewsWithIds.put(ViewIds.logoImage, 12);
        sViewsWithIds.put(ViewIds.ivBannerIcon, 13);
        sViewsWithIds.put(ViewIds.llBannerStats, 14);
        sViewsWithIds.put(ViewIds.tvBannerCount, 15);
        sViewsWithIds.put(ViewIds.ivBannerMark, 16);
        sViewsWithIds.put(ViewIds.ivBannerLevel, 17);
        sViewsWithIds.put(ViewIds.ivBannerBadge, 18);
        sViewsWithIds.put(ViewIds.bannerLine, 19);
        sViewsWithIds.put(ViewIds.tvBannerInfo, 20);
        sViewsWithIds.put(ViewIds.ivBannerFlag, 21);
        sViewsWithIds.put(ViewIds.bannerDividerRight, 22);
        sViewsWithIds.put(ViewIds.bannerDividerLeft, 23);
        sViewsWithIds.put(ViewIds.llBannerBottom, 24);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ProfileBannerBinding(DataBindingComponent component, View root) {
        // 25 is the highest slot in sViewsWithIds (24, llBannerBottom) plus one. Adding an id at
        // slot 25 needs this count raised, or the array has no room for it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ProfileBannerBinding(DataBindingComponent component, View root, Object[] refs) {
        // Casts follow ProfileBannerBase's parameter order, not slot order. Slot 11
        // (clBannerContent) comes second, slot 9 (tvBannerTag) is cast to TextView among the image
        // views, and slots 19, 22 and 23 are passed as plain View. A slot whose view has another
        // type throws ClassCastException here.
        super(component, root, 0,
            (ConstraintLayout) refs[0],
            (ConstraintLayout) refs[11],
            (ImageView) refs[16],
            (ImageView) refs[13],
            (ImageView) refs[1],
            (ImageView) refs[17],
            (ImageView) refs[21],
            (TextView) refs[9],
            (ImageView) refs[18],
            (LinearLayout) refs[24],
            (LinearLayout) refs[14],
            (LinearLayout) refs[8],
            (LinearLayout) refs[4],
            (UiKitAvatarView) refs[3],
            (ShapeableImageView) refs[12],
            (UiKitWaveView)refs[2],
            (TextView)refs[15],
            (TextView)refs[20],
            (TextView)refs[10],
            (TextView)refs[6],
            (TextView)refs[5],
            (View)refs[23],
            (View)refs[22],
            (FrameLayout)refs[7],
            (View)refs[19]
        );
        // seatRoot's tag is cleared and setRootTag links this binding to root. invalidateAll runs
        // last, after every field is set, so the first rebind is requested only then.
        this.seatRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
