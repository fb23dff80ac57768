/*
 * Shows a full-screen notice that tells the user they received a free coin or card reward, with a
 * title, content text, an optional extra tip and reward counts. newInstance packs every display
 * value into the arguments Bundle, and onCreate reads them back. onViewCreated sizes the root view
 * to the screen and then fills the views. isCoin chooses between the coin row and the card rows.
 * Every dismissal that goes through dismissAllowingStateLoss reports true to the callback. The
 * callback is kept only in a field and not in the arguments, so an instance recreated from saved
 * state has no callback.
 */
package com.quararo.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StateTextBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import text.StringUtils
import com.core.common.event.EventFreeCardChanged
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment

class GiveFreeCardDialog : BaseDialogFragment() {
    private var nextTip: String? = null
    private var title: String? = null
    private var content: String? = null
    private var isCoin = false
    private var cardEvent: EventFreeCardChanged? = null
    private var coinNum: Int? = null
    private var _binding: StateTextBinding? = null
    private var callback: ((ok: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or a null argument becomes "", so initView treats it the same as an empty
        // tip, title or content.
        nextTip = arguments?.getString(PARAMS_NEXT_TIP) ?: ""
        title = arguments?.getString(PARAMS_TITLE) ?: ""
        content = arguments?.getString(PARAMS_CONTENT) ?: ""
        isCoin = arguments?.getBoolean(PARAMS_IS_COIN) ?: false
        // If no event was passed, this is null and neither card row below is made visible.
        cardEvent = arguments?.getSerializable(PARAMS_CARD_EVENT) as EventFreeCardChanged?
        coinNum = arguments?.getInt(PARAMS_COIN_NUM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A binding that already exists is reused, so the same root view is returned if the view
        // is created again.
        if (_binding == null) {
            _binding = StateTextBinding.inflate(inflater, container, false)
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
    }

    private fun initTheme() {
        // If the fragment has no activity, the size falls back to 0. If the root has no layout
        // params, the safe calls skip the assignment entirely.
        _binding?.root?.layoutParams?.width = activity?.let {
            ScreenUtils.getScreenWidth(it)
        } ?: 0

        _binding?.root?.layoutParams?.height = activity?.let {
            ScreenUtils.getScreenHeight(it)
        } ?: 0
    }

    private fun initView() {
        _binding?.labelOne?.text = title
        _binding?.valueThree?.text = content
        _binding?.stateView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Ignores taps that arrive after the fragment is detached or when
                // FragmentPopHelper reports it is not in an operational state.
                if (!isAdded || !FragmentPopHelper.isOperationalState(this@GiveFreeCardDialog)) return
                dismissAllowingStateLoss()
            }
        })

        // The tip row is only made visible when the tip is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if (!StringUtils.isEmpty(nextTip)) {
            _binding?.valueTwo?.visibility = View.VISIBLE
            _binding?.valueTwo?.text = nextTip
        }

        // Coin mode never reads cardEvent. newInstance stores a null coinNum as 0, so coinNum is
        // rarely null here, and a null count still shows "x0"; a count of 5 shows "x5".
        if (isCoin) {
            _binding?.rowOne?.visibility = View.VISIBLE
            _binding?.rowTwo?.visibility = View.GONE
            coinNum?.let {
                _binding?.labelThree?.text = String.format("x%d", it)
            }
        } else {
            _binding?.rowOne?.visibility = View.GONE
            _binding?.rowTwo?.visibility = View.VISIBLE

            // Each card count is shown only when the event has a value for it. For example,
            // exp_card_change_num = 2 with match_card_change_num = null shows only the left block
            // as "x2".
            cardEvent?.exp_card_change_num?.let {
                _binding?.leftLayout?.visibility = View.VISIBLE
                _binding?.labelTwo?.text = String.format("x%d", it)
            }

            cardEvent?.match_card_change_num?.let {
                _binding?.rowThree?.visibility = View.VISIBLE
                _binding?.valueOne?.text = String.format("x%d", it)
            }
        }
    }

    /**
     * Overridden so that the close button and any other caller of dismissAllowingStateLoss always
     * invoke the callback with true, after the dismissal has been requested.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        callback?.invoke(true)
    }

    companion object {
        private const val PARAMS_NEXT_TIP ="nextTip"
        private const val PARAMS_TITLE ="title"
        private const val PARAMS_CONTENT ="content"
        private const val PARAMS_IS_COIN ="is_coin"
        private const val PARAMS_CARD_EVENT ="card_event"
        private const val PARAMS_COIN_NUM ="coin_num"

        const val TAG = "GiveFreeCardDialog"
        fun newInstance(
            nextTip: String?,
            title: String?,
            content: String?,
            isCoin: Boolean = false,
            cardEvent: EventFreeCardChanged? = null,
            coinNum: Int? = null,
            callback: (ok: Boolean) -> Unit
        ): GiveFreeCardDialog {
            return GiveFreeCardDialog().apply {
                val bundle = Bundle()
                bundle.putString(PARAMS_NEXT_TIP, nextTip)
                bundle.putString(PARAMS_TITLE, title)
                bundle.putString(PARAMS_CONTENT, content)
                bundle.putBoolean(PARAMS_IS_COIN, isCoin)
                bundle.putSerializable(PARAMS_CARD_EVENT, cardEvent)
                // A null coin count is stored as 0 because Bundle.putInt needs a non-null value.
                bundle.putInt(PARAMS_COIN_NUM, coinNum ?: 0)

                arguments = bundle

                this.callback = callback
            }
        }
    }
}
