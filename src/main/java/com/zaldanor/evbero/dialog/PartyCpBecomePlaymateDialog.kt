/*
 * A bottom sheet that asks the current user to confirm applying for a pairing relationship of one
 * type (playmate, chum or sweetie) with a target member. newInstance packs the target, couple
 * info, scene and tracking point into arguments. On first inflation, initData unpacks them and
 * logs a popup exposure, and initView styles the sheet by couple_type and wires the buttons.
 * Tapping add records a scene route, shows loading and calls MemberRepository.cpApply; the
 * callback posts EventRefreshAddAble and dismisses on success or toasts the message on failure,
 * then logs a click with the result code.
 */
package com.zaldanor.evbero.dialog

import user.UserManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.core.common.bean.member.Member
import com.core.common.bean.member.request.CpApplyRequest
import com.core.common.bean.member.response.AddCpPointBean
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.event.party.EventRefreshAddAble
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import databinding.PartyCpBecomePlaymateDialogBinding
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import app.member2.MemberRepository
import dialog.NavigationDelegate
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import router.Router

class PartyCpBecomePlaymateDialog : LiveBaseBottomDialogFragment() {
    companion object {
        const val PARAMS_TARGET_MEMBER = "target_member"
        const val PARAMS_COUPLE_INFO = "couple_info"
        const val PARAMS_SCENE_TYPE = "scene_type"
        const val PARAMS_SCENE_ID = "scene_id"
        const val PARAMS_POINT = "point"
        const val TAG = "PartyCpBecomePlaymateDialog"
        /**
         * Values go into the arguments Bundle rather than fields, so they survive fragment
         * recreation; any of them may be null and are read back in initData.
         */
        fun newInstance(
            targetMember: Member?,
            couple: CpAddAbleBean.CoupleBean?,
            sceneType: String?,
            sceneId: String?,
            point: AddCpPointBean?
        ): PartyCpBecomePlaymateDialog {
            return PartyCpBecomePlaymateDialog().apply {
                val bundle = Bundle().apply {
                    putSerializable(PARAMS_TARGET_MEMBER, targetMember)
                    putSerializable(PARAMS_COUPLE_INFO, couple)
                    putString(PARAMS_SCENE_TYPE, sceneType)
                    putString(PARAMS_SCENE_ID, sceneId)
                    putSerializable(PARAMS_POINT, point)
                }
                this.arguments = bundle
            }
        }
    }

    private var binding: PartyCpBecomePlaymateDialogBinding? = null
    /**
     * Resolved once on first access, so both the avatar and the relationship key keep using that
     * same member for the dialog's lifetime.
     */
    private val mCurrentMember: Member? by lazy {
        UserManager.getInstance().currentMember
    }

    private var targetMember: Member? = null
    private var coupleInfo: CpAddAbleBean.CoupleBean? = null
    private var sceneType: String? = null
    private var sceneId: String? = null
    private var addCpPointBean: AddCpPointBean? = null

    /**
     * Runs only from onCreateView on the first inflation; the nullable casts turn a missing key
     * into null instead of throwing.
     */
    private fun initData() {
        targetMember = arguments?.getSerializable(PARAMS_TARGET_MEMBER) as Member?
        coupleInfo = arguments?.getSerializable(PARAMS_COUPLE_INFO) as CpAddAbleBean.CoupleBean?
        sceneType = arguments?.getString(PARAMS_SCENE_TYPE)
        sceneId = arguments?.getString(PARAMS_SCENE_ID)
        addCpPointBean = arguments?.getSerializable(PARAMS_POINT) as AddCpPointBean?

        //PV埋点
        val sensorType = when (coupleInfo?.couple_type) {
            "playmate" -> "apply_for_playmate_pop"
            "chum" -> "apply_for_chum_pop"
            "sweetie" -> "apply_for_sweetie_pop"
            else -> ""
        }
        val extMap = hashMapOf<String, String>()
        val myId = mCurrentMember?.id
        val toId = targetMember?.id
        // When buildPairKey yields null, for example with no current member, the key is sent as an
        // empty string so the map never holds null.
        extMap["relationship_id"] = MemberPairKeys.buildPairKey(myId, toId) ?: ""
        EvbeRoHelper.trackPopupExpose(
            liveId = addCpPointBean?.room_live_id,
            ownerId = addCpPointBean?.room_owner_id?.toString(),
            popupType = sensorType,
            memberId = targetMember?.member_id,
            mode = addCpPointBean?.mode,
            title = addCpPointBean?.title,
            titleCn = addCpPointBean?.cnTitle,
            extraParams = extMap
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // A couple_type outside these three matches no branch and leaves the layout's default
        // backgrounds, icon and text color in place; playmate and chum share the same top
        // background, while sweetie has its own.
        when (coupleInfo?.couple_type) {
            "playmate" -> {
                binding?.topBackground?.setBackgroundResource(DrawableIds.TOP_BACKGROUND)
                binding?.bottomBackground?.setBackgroundResource(DrawableIds.BOTTOM_BACKGROUND_PLAYMATE)
                binding?.icon?.setImageResource(DrawableIds.ICON_PLAYMATE)
                binding?.addButton?.setBackgroundResource(DrawableIds.BUTTON_PLAYMATE)
                binding?.coupleName?.setTextColor(Color.parseColor("#3b374e"))
            }

            "chum" -> {
                binding?.topBackground?.setBackgroundResource(DrawableIds.TOP_BACKGROUND)
                binding?.bottomBackground?.setBackgroundResource(DrawableIds.BOTTOM_BACKGROUND_CHUM)
                binding?.icon?.setImageResource(DrawableIds.ICON_CHUM)
                binding?.addButton?.setBackgroundResource(DrawableIds.BUTTON_CHUM)
                binding?.coupleName?.setTextColor(Color.parseColor("#ffffff"))
            }

            "sweetie" -> {
                binding?.topBackground?.setBackgroundResource(DrawableIds.TOP_BACKGROUND_SWEETIE)
                binding?.bottomBackground?.setBackgroundResource(DrawableIds.BOTTOM_BACKGROUND_SWEETIE)
                binding?.icon?.setImageResource(DrawableIds.ICON_SWEETIE)
                binding?.addButton?.setBackgroundResource(DrawableIds.BUTTON_SWEETIE)
                binding?.coupleName?.setTextColor(Color.parseColor("#ffffff"))
            }
        }

        // The female hint is chosen only when isFemale() is true; a null target or any other
        // answer falls back to the male hint, with couple_name as the format argument.
        binding?.title?.text = if (targetMember?.isFemale() == true) {
            context?.getString(StringRes.COUPLE_HINT_FEMALE, coupleInfo?.couple_name)
        } else {
            context?.getString(StringRes.COUPLE_HINT_MALE, coupleInfo?.couple_name)
        }

        ImageLoader.load(binding?.selfAvatar, mCurrentMember?.avatar)
        ImageLoader.load(binding?.targetAvatar, targetMember?.avatar)

        binding?.coupleName?.text = "+ ${coupleInfo?.couple_name}"
        binding?.price?.text = "${coupleInfo?.cp_price}"

        binding?.closeButton?.setOnClickListener {
            safeDismiss()
        }

        // The apply request is sent from onNoDoubleClick, not from a plain click listener.
        binding?.addButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // record the scene of this apply before sending it
                Router.route("/pay/sensors_scene/become_couple") {
                    put("title", "honey_room_page")
                    put("titleCn", "甜心房")
                    put("coupleType", coupleInfo?.couple_type)
                }

                binding?.loadingView?.show()
                // couple_id arrives as a string and is converted with toIntOrNull, so a
                // non-numeric id such as "abc" is sent as null.
                MemberRepository.cpApply(
                    CpApplyRequest(
                        target_uid = targetMember?.id,
                        couple_id = coupleInfo?.couple_id?.toIntOrNull(),
                        scene_type = sceneType,
                        scene_id = sceneId
                    )
                ) { success, message, result ->
                    binding?.loadingView?.hide()
                    if (success) {
                        // The refresh event is posted before dismissing, so it is sent even when
                        // safeDismiss skips the dismissal.
                        EventBusHelper.post(EventRefreshAddAble())
                        safeDismiss()
                    } else {
                        ToastUtils.showToast(message)
                    }

                    // Click tracking runs after both outcomes with the raw result code; an unknown
                    // couple_type logs no click.
                    when (coupleInfo?.couple_type) {
                        "playmate" -> {
                            sensorAddCoupleClick(
                                "become_playmate",
                                "加玩伴",
                                "apply_for_playmate_pop",
                                result
                            )
                        }

                        "chum" -> {
                            sensorAddCoupleClick(
                                "become_chum",
                                "加密友",
                                "apply_for_chum_pop",
                                result
                            )
                        }

                        "sweetie" -> {
                            sensorAddCoupleClick(
                                "become_sweetie",
                                "加甜心",
                                "apply_for_sweetie_pop",
                                result
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Dismisses only while the fragment is added and FragmentPopHelper reports an operational
     * state, otherwise does nothing; dismissAllowingStateLoss avoids the exception a normal
     * dismiss throws after state has been saved.
     */
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun sensorAddCoupleClick(
        type: String,
        bannerName: String,
        dialogType: String,
        result: Int?
    ) {
        // The trailing lambda fills the extra parameter map with the relationship key and the
        // outcome.
        EvbeRoHelper.trackAppClick(
            content = type,
            contentCn = bannerName,
            liveId = addCpPointBean?.room_live_id,
            ownerId = addCpPointBean?.room_owner_id?.toString(),
            memberId = targetMember?.member_id,
            popupType = dialogType,
            mode = addCpPointBean?.mode,
            title = addCpPointBean?.title,
            titleCn = addCpPointBean?.cnTitle,
        ) {
            val myId = mCurrentMember?.id
            val toId = targetMember?.id
            it["relationship_id"] = MemberPairKeys.buildPairKey(myId, toId) ?: ""
            // A result of 0 is reported as "success"; any other value is sent as its string form,
            // so 3 becomes "3" and null becomes "null".
            it["click_result"] = if (result == 0) "success" else "$result"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation, data reading and listener
        // setup happen once per dialog instance.
        if (binding == null) {
            this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = PartyCpBecomePlaymateDialogBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        (binding?.root?.parent as? ViewGroup)?.removeView(binding?.root)
        return binding?.root
    }

    /**
     * Guards the window setup in onStart so it runs only on the first start.
     */
    private var isSet = false

    override fun onStart() {
        if (!isSet) {
            isSet = true
            // Gravity, width and a null background together make the dialog a full-width sheet
            // anchored to the bottom with no default window frame.
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            val fragment = NavigationDelegate.getCurrentFragment()
            val fragmentTag = fragment?.tag
            // Dimming is switched off only when the current fragment's tag contains one of these
            // two class names; a null tag or any other fragment keeps the default dim.
            if ((fragmentTag != null && "com.zaldanor.evbero.cp.CpLiveFragment" in fragmentTag) || (fragmentTag != null && "com.zaldanor.evbero.party.NorviTraFragment" in fragmentTag)) {
                dialog?.window?.setDimAmount(0f)
            }
            // Clears the decor view padding so the content reaches the screen edges.
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        // super.onStart is called after the window attributes are set, so the dialog is shown with
        // them already applied.
        super.onStart()
    }

}
