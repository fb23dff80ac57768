/*
 * Hosts the gift effect overlay: it binds the layout, exposes the container that effects are added
 * to, and passes incoming sends to a GiftEffectPresenter it creates at construction. show sets the
 * close button and background according to the source, then hands the send to the presenter, which
 * calls resetBg once the queue is empty. The view lifecycle drives the presenter: onViewCreated
 * starts its worker thread, and onDestroyView cancels everything before dropping the binding, so
 * the container reads as null afterwards. Several lifecycle overrides also forward to the
 * autotrack FragmentInjector.
 */
package com.business.gift.api.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.common.bean.gift.GiftSend
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import eventbus.EventBusHelper
import giftbinding.GiftEffectBinding
import gift.effect.GiftEffectFactory
import app.gift.GiftManager
import giftmodule.R

class GiftEffectFragment : Fragment(R.layout.fragment_gift_effect), GiftEffectView {
    private val TAG = "GiftEffectFragment"

    /*<---------------------------------------视图声明------------------------------------------>*/

    private var binding: GiftEffectBinding? = null

    /**
     * Null before onViewCreated and after onDestroyView, so the presenter's container calls do
     * nothing at those times.
     */
    override fun getEffectContainer(): FrameLayout? = binding?.effectContainer

    override fun getFragment(): Fragment = this

    /*<---------------------------------------变量定义------------------------------------------>*/

    fun cancel() {
        // Also called by the close button; it clears the queue and stops the worker thread until
        // the next showEffect or start.
        presenter.cancelAll()
    }

    // Presenter 持有特效队列
    private var presenter: EffectPresenter = GiftEffectPresenter(this, GiftEffectFactory)

    /*<---------------------------------------生命周期------------------------------------------>*/

    override fun onDestroy() {
        super.onDestroy()
        GiftManager.logger.i(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GiftManager.logger.i(TAG, "onDestroyView")
        // Cancel before clearing the binding so the container's effect views can still be removed.
        presenter.cancelAll()
        binding = null
        com.growingio.android.sdk.autotrack.inject.FragmentInjector.androidxFragmentOnDestroyView(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        com.growingio.android.sdk.autotrack.inject.FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        GiftManager.logger.i(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        GiftManager.logger.i(TAG, "onResume")
        com.growingio.android.sdk.autotrack.inject.FragmentInjector.androidxFragmentOnResume(this)
    }

    override fun onStop() {
        super.onStop()
        com.growingio.android.sdk.autotrack.inject.FragmentInjector.androidxFragmentOnStop(this)
    }

    /**
     * 绑定视图与交互回调
     */
    /*<---------------------------------------系统回调------------------------------------------>*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GiftManager.logger.i(TAG, "onViewCreated")
        binding = GiftEffectBinding.bind(view)

        // NoDoubleClickListener ignores repeated taps; the close event is posted first, then the
        // local queue and current effect are cancelled.
        binding?.closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                com.core.common.event.EventCloseGiftEffect().let {
                    EventBusHelper.post(it)
                }
                this@GiftEffectFragment.cancel()
            }
        })
        // The worker starts only once the binding exists, because effects are built with the
        // container's context.
        presenter.start()
    }

    /*<---------------------------------------个人回调------------------------------------------>*/

    /**
     * 隐藏关闭按钮并恢复背景色
     */
    override fun resetBg() {
        // Called from the presenter's stop listener only when no sends are waiting, and it
        // reverses what show set.
        binding?.closeImage?.visibility = View.GONE
        binding?.root?.setBackgroundColor(
            ContextCompat.getColor(
                CommonUtils.getAppContext(),
                R.color.gift_effect_reset_bg
            )
        )
    }

    /*<---------------------------------------栈内相关接口回调------------------------------------------>*/

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        com.growingio.android.sdk.autotrack.inject.FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 非 party 来源时显示关闭按钮与背景，再交给 presenter 播放
     */
    override fun <T : GiftSend> show(send: T?, source: String?) {
        // Any source other than exactly "party", including the default null, shows the close
        // button and the show background; a party send keeps the current look.
        if (source != "party") {
            binding?.closeImage?.visibility = View.VISIBLE
            binding?.root?.setBackgroundColor(
                ContextCompat.getColor(
                    CommonUtils.getAppContext(),
                    R.color.gift_effect_show_bg
                )
            )
        }
        // The send is queued even when the binding is null; in that case the toggles above are
        // simply skipped.
        presenter.showEffect(send)
    }
}
