/*
 * Lets the user name and open a room of type 2 or 3, where the type is read from the fragment
 * arguments. onCreateView builds the views once, then initView sets up the type-specific layout
 * and listeners, and initData loads room info and observes the view model. The typed name is kept
 * in mInputName, which the text watcher, the roomInfo observer and the open button all share, and
 * checkButton enables opening only while it is non-empty. Opening asks for audio permissions
 * first, and a joinedRoom result then runs callback, posts a refresh event and routes to the live
 * page.
 */
package com.zaldanor.evbero.cp

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.databinding3.CpCreateBinding
import eventbus.EventBusHelper
import image.ImageLoader
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.evbero.EvbeRoCreateViewModel
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import router.Router
import user.UserManager
import app.util.KeyboardUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.zaldanor.evbero.data.event.PartyRefreshCreateMode

class CPCreateFragment : BaseFragment(false) {

    /**
     * Kept across view recreation, so onCreateView inflates only when this is null and otherwise
     * returns the same root view.
     */
    private var mBinding: CpCreateBinding? = null
    private var mInputName: String? = null
    /**
     * Run just before navigating away once a room is joined; while null, nothing is invoked.
     */
    private var callback: (() -> Unit)? = null

    // 2：甜心房  3：6人房
    private var mCpType = 2

    /**
     * Scoped to this fragment, so loading, roomInfo and joinedRoom come from the same view model
     * instance that openRoom updates.
     */
    private val mEvbeRoViewModel by lazy { ViewModelProvider(this)[EvbeRoCreateViewModel::class.java] }
    private val mCurrentMember by lazy { UserManager.instance().getCurrentMember() }

    /**
     * Reads mCpType, which stays 2 until initView reads the arguments, and any value other than 2
     * reports the 6-person page name.
     */
    override fun getName(): String {
        return if (mCpType == 2) {
            "start_honey_room_page"
        } else {
            "start_6_voice_room_page"
        }
    }

    override fun getCnTitle(): String {
        return if (mCpType == 2) {
            "甜心房开播页"
        } else {
            "6人房开播页"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = CpCreateBinding.inflate(inflater, container, false)
            setLightStatus(false)
            // initView runs first so that mCpType and the text watcher are in place before
            // initData's roomInfo observer can set the name.
            initView()
            initData()
        }
        return mBinding?.bgView
    }

    private fun initView() {
        // A missing arguments bundle or a missing key both fall back to type 2.
        mCpType = arguments?.getInt(CREATE_CP_TYPE, 2) ?: 2

        ImageLoader.load(mBinding?.ivAvatar, UserManager.instance().getCurrentMember().avatar)
        // Only types 2 and 3 change the layout; any other value leaves the inflated defaults as
        // they are.
        if (mCpType == 2) {
            //甜心房
            mBinding?.let {
                it.rlPayment.visibility = View.GONE
                it.ivRoomTypeArrow.visibility = View.GONE
                it.tvAvatarDesc.visibility = View.GONE
                it.bgView.setBackgroundResource(
                    EvbeRoHelper.getCpBackgroundRes(
                        mCurrentMember?.member_id?.toInt()
                    )
                )
                it.tvOpen.text = CommonUtils.appContext.getString(StringRes.Z0)
            }
        }else if (mCpType == 3) {
            //6人语音房
            mBinding?.let {
                it.rlPayment.visibility = View.VISIBLE
                it.ivRoomTypeArrow.visibility = View.VISIBLE
                it.tvAvatarDesc.visibility = View.VISIBLE
                it.bgView.setBackgroundResource(
                    EvbeRoHelper.getCpBackgroundRes(
                        mCurrentMember?.member_id?.toInt()
                    )
                )
                it.tvOpen.text = CommonUtils.appContext.getString(StringRes.a1)

            }
        }

        mBinding?.etRoomName?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit, typed or set by code, copies the text into mInputName and
                // re-evaluates the open button.
                override fun afterTextChanged(s: Editable?) {
                    mInputName = s.toString()
                    checkButton()
                }

            })
            // Both the IME Done action and an Enter key-down hide the keyboard and consume the
            // event; returning false leaves other keys to default handling.
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboardAndClearFocus(activity, this)
                    true
                } else {
                    false
                }
            }
        }

        mBinding?.llInputText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.etRoomName?.let {
                    // Puts the cursor after the current name before the keyboard opens; while no
                    // name is known, the cursor is left where it is.
                    mInputName?.let { name -> it.setSelection(name.length) }
                    KeyboardUtils.showKeyboard(activity, it)
                }
            }
        })

        mBinding?.tvOpen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // If permission is denied, nothing happens. The name passed on is non-empty
                // because checkButton disables this button otherwise.
                PermissionHelper.requestPermissions(activity, PermissionGroups.audioPermissions
) { granted, _ ->
                    if (granted) {
                        mEvbeRoViewModel.openRoom(mCpType, null, mInputName, null)
                    }
                }
            }
        })
    }

    /**
     * Observers use the fragment rather than the view lifecycle as owner; since initData runs only
     * when the binding is first created, each observer is registered once.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initData() {
        // Always requests with 2, whatever mCpType is. The result arrives through roomInfo and
        // pre-fills the name.
        mEvbeRoViewModel.loadRoomInfo(2)
        mEvbeRoViewModel.loading.observe(this) {
            if (it == true) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        }

        mEvbeRoViewModel.roomInfo.observe(this) {
            it?.let {
                mInputName = it.room_name
                // setText also fires afterTextChanged, so mInputName and checkButton get updated
                // again through the watcher.
                mBinding?.etRoomName?.setText(it.room_name)
                checkButton()
            }
        }

        mEvbeRoViewModel.joinedRoom.observe(this) {
            it?.let {
                callback?.invoke()
                // A null mode is posted as 0.
                EventBusHelper.post(PartyRefreshCreateMode(it.mode ?: 0))
                Router.navigate(
                    "/evbeRo/live",
                    "room_info" to it,
                    "page" to "create_room"
                )
            }
        }
    }

    private fun checkButton() {
        // Example: a null or empty name disables the button and shows the StringRes.b1 hint, while
        // "abc" enables it and clears the hint.
        mBinding?.tvOpen?.isEnabled = !TextUtils.isEmpty(mInputName)
        mBinding?.etRoomName?.hint = if (TextUtils.isEmpty(mInputName)) {
            CommonUtils.appContext.getString(StringRes.b1)
        } else {
            ""
        }
    }

    companion object {
        /**
         * Argument key read in initView; when it is absent, the type defaults to 2.
         */
        private const val CREATE_CP_TYPE = "create_cp_type"
        private const val TAG = "CPCreateFragment"
    }
}
