/*
 * Shows a bottom sheet with two four-column grids: games the room can start, and a basic section
 * with one apply-mic entry. newInstance packs the room info, a show-game flag and the apply-mic
 * count into the arguments and sets the callback on the instance. onCreate unpacks the arguments,
 * and onCreateView builds the views once through initView. In both grids, a pick first calls
 * safeDismiss and then invokes the callback, with the game and TYPE_GAME or with null and
 * TYPE_APPLY_MIC.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.core.common.bean.member.response.GameListBean
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.adapter.BadgeListAdapter
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestGameListAdapter
import databinding.GameListDialogBinding
import app.fragment2.FragmentPopHelper
import app.util.JsonUtils
import app.party.room.EvbeRoHelper
import app.storage.StorageInitializer
import text.StringUtils

class NorviTraGameListDialog() : LiveBaseBottomDialogFragment() {

    private var gameOperation: NorviTraRoomInfoBean? = null
    private var adapter: EvbeRoRequestGameListAdapter? = null
    private var binding: GameListDialogBinding? = null
    private var basicAdapter: BadgeListAdapter? = null
    /**
     * Set only through newInstance and not stored in the arguments; when it is null, a pick only
     * closes the sheet.
     */
    private var callback: ((GameListBean.GameBean?, operation: String) -> Unit)? = null
    /**
     * Makes the window setup in onStart run once per instance.
     */
    private var isSet = false
    private var isShowGame = false
    /**
     * Passed unchanged to BadgeListAdapter; it stays 0 when the argument is absent.
     */
    private var applyMicNum = 0

    init {
        setDraggable(false)
        setHideable(false)
    }

    private var mList = mutableListOf<GameListBean.GameBean>()//游戏列表
    private var basicList = arrayListOf<Int>()//基础玩法列表

    private fun initView() {
        // The item lambda dismisses first and then forwards the chosen game with TYPE_GAME.
        context?.let { it ->
            binding?.gameRecyclerView?.layoutManager = GridLayoutManager(it, 4)
            adapter = EvbeRoRequestGameListAdapter(it) {
                safeDismiss()
                callback?.invoke(it, TYPE_GAME)
            }
            binding?.gameRecyclerView?.adapter = adapter
        }
        // The cached game list is read from persistent storage. If parsing yields no model or no
        // items, only custom games are added.
        val result =
            StorageInitializer.getNotClearCache().getString("game_res_json", "")
        var defaultGameModel =
            JsonUtils.fromJson(result, GameListBean::class.java)
        defaultGameModel?.item?.let { items ->
            for (bean in items) {
                val gameUrl = bean.game_url
                // A cached game is listed when its resource is ready on the device or it has a
                // non-empty game_url, so a game with no local resource but with a URL still
                // appears.
                if (EvbeRoHelper.isGameResourceReady(context, bean.game_id)
                    || (gameUrl != null && !StringUtils.isEmpty(gameUrl))
                ) {
                    mList.add(bean)
                }
            }
        }

        // Only custom games with is_show true are added, after the cached ones. custom_game_id 11
        // maps to the iWEE_DICE provider and any other id to iWEE_BANNER. A missing preview URL or
        // name becomes an empty string, and the source item is kept on operation_bean.
        gameOperation?.custom_game_list?.forEach { item ->
            if (item.is_show == true) {
                val bean = GameListBean.GameBean()
                bean.game_provider =
                    when (item.custom_game_id) {
                        11 -> GameListBean.GameProvider.iWEE_DICE
                        else -> GameListBean.GameProvider.iWEE_BANNER
                    }.provider
                bean.preview_url = item.preview_url ?: ""
                bean.name = item.game_name ?: ""
                bean.operation_bean = item
                mList.add(bean)
            }
        }
        // The list is always built, but it reaches the adapter only when isShowGame is true;
        // otherwise the title and grid are hidden.
        if (isShowGame) {
            adapter?.setGames(mList)
            adapter?.notifyDataSetChanged()
            binding?.gameTitle?.visibility = View.VISIBLE
            binding?.gameRecyclerView?.visibility = View.VISIBLE
        } else {
            binding?.gameTitle?.visibility = View.GONE
            binding?.gameRecyclerView?.visibility = View.GONE
        }
        //基础玩法
        basicList.add(0)
        // The basic grid holds the single value 0, and the click lambda acts only on 0, dismissing
        // and then sending TYPE_APPLY_MIC with a null game.
        basicAdapter = BadgeListAdapter(basicList, applyMicNum) {
            if (it == 0) {
                safeDismiss()
                callback?.invoke(null, TYPE_APPLY_MIC)
            }
        }
        binding?.basicRecyclerView?.layoutManager = GridLayoutManager(context, 4)
        binding?.basicRecyclerView?.adapter = basicAdapter
        // In live-room mode, as judged from gameOperation's mode, the basic section is hidden, so
        // apply-mic cannot be picked here.
        if (EvbeRoHelper.isLiveRoomMode(gameOperation?.mode)) {
            binding?.basicTitle?.visibility = View.GONE
            binding?.basicRecyclerView?.visibility = View.GONE
        } else {
            binding?.basicTitle?.visibility = View.VISIBLE
            binding?.basicRecyclerView?.visibility = View.VISIBLE
        }
        binding?.closeButton?.setOnNoDoubleClickListener {
            safeDismiss()
        }
    }


    /**
     * Dismisses only while the fragment is added and FragmentPopHelper reports an operational
     * state. Otherwise nothing happens, but callers still invoke the callback afterwards.
     */
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun setCallback(callback: ((GameListBean.GameBean?, operation: String) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or differently typed extra leaves gameOperation null, and then no custom
            // games are added.
            gameOperation = it.getSerializable(SUPPORT_GAME_OPERATION) as? NorviTraRoomInfoBean
            isShowGame = it.getBoolean(IS_SHOW_GAME, false)
            applyMicNum = it.getInt(APPLY_MIC_NUM, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // The no-title feature is requested before the content is inflated, which the dialog
            // window requires.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = GameListDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        // Runs once, before super.onStart: the window is docked to the bottom at full width, with
        // no background drawable, no dim and no decor padding.
        if (!isSet) {
            isSet = true
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    companion object {
        const val SUPPORT_GAME_OPERATION = "support_party_room"
        const val IS_SHOW_GAME = "is_show_game"
        const val APPLY_MIC_NUM = "apply_mic_num"
        const val CLICK_APPLY_MIC = 0

        const val TAG = "NorviTraGameListDialog"

        const val TYPE_APPLY_MIC = "apply_mic"
        const val TYPE_GAME = "game"

        /**
         * The room info, flag and count go into the Bundle, while the callback is set directly on
         * the new instance.
         */
        fun newInstance(
            param: NorviTraRoomInfoBean?,
            isShowGame: Boolean,
            applyMicListNum: Int,
            callback: ((GameListBean.GameBean?, operation: String) -> Unit)?
        ): NorviTraGameListDialog {
            val fragment = NorviTraGameListDialog()
            val args = Bundle()
            args.putSerializable(SUPPORT_GAME_OPERATION, param)
            args.putBoolean(IS_SHOW_GAME, isShowGame)
            args.putInt(APPLY_MIC_NUM, applyMicListNum)
            fragment.arguments = args
            fragment.setCallback(callback)
            return fragment
        }
    }
}
