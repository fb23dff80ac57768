/*
 * Stand-in for BannerViewPager (not served): a FrameLayout whose first child is a ViewPager2 that
 * shows a BaseBannerAdapter's pages; auto-play turns to the next page every interval while looping,
 * and a tap on a page is handed to the OnPageClickListener with its position.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Unlike the library, this stub draws no indicator and does not scroll endlessly: auto-play wraps
 * from the last page back to the first with a modulo, so page 2 of 3 goes to page 0.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay;
    private int interval = 3000;
    private boolean looping;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter != null ? adapter.getItemCount() : 0;
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            if (looping) handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    /** Attaches the adapter to the pager; pages then come from refreshData. */
    public void create() {
        if (adapter == null) return;
        // Auto-play starts only when the adapter reports a data change, which setData's
        // notifyDataSetChanged does; create alone does not start it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                startLoop();
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.getChildAt(0).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> bindClicks());
    }

    public void refreshData(List<T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        bindClicks();
    }

    private void bindClicks() {
        View child = viewPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) return;
        RecyclerView recycler = (RecyclerView) child;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View page = recycler.getChildAt(i);
            page.setOnClickListener(v -> {
                int position = recycler.getChildAdapterPosition(v);
                if (pageClickListener != null && position != RecyclerView.NO_POSITION) {
                    pageClickListener.onPageClick(v, position);
                }
            });
        }
    }

    public void startLoop() {
        stopLoop();
        if (!autoPlay) return;
        looping = true;
        handler.postDelayed(turnPage, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    public void onDestroy() {
        stopLoop();
    }

    @NonNull
    public ViewPager2 getViewPager() {
        return viewPager;
    }
}
