/*
 * Gives banner adapters one holder type: every holder wraps a freshly inflated
 * LayoutIds.banner_item view, and subclasses supply the data list and the item binding.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter;

import pay.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import banner.BannerHolder;

import java.util.List;

public abstract class BaseBannerAdapter<T> extends BannerAdapter<T, BannerHolder> {

    public BaseBannerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false applies the parent's layout params without adding the view to
        // parent here.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.banner_item,
                        parent,
                        false);
        return new BannerHolder(inflate);
    }
}
