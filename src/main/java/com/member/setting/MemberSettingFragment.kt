/*
 * Builds the member settings screen: a list of items that open sub pages, web pages, the logout
 * dialog, the consent form, an app update check and cache clearing. initViews decides which items
 * are visible from the current member, the active configuration and the consent state, while
 * initListeners wires what each item does on tap. normalInitData creates the update controller
 * that the version item's tap and onActivityResult rely on, so both do nothing until it exists,
 * and onDestroy releases it. logoutFlag, set by a confirmed logout, and a cached "flag_secure"
 * setting decide in onPause and onResume whether the window gets FLAG_SECURE.
 */
package com.member.setting

import user.UserManager
import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ralnevan.core.ApmService
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.GdprConsentManager
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.member.event.LogoutEvent
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.config.bean.AppConfiguration
import com.member.common.base.MemberVMFragment
import com.member.setting.blacklist.MemberBlackListFragment
import app.config3.ConfigManager
import app.databinding2.ItemListPageBinding
import app.download.DownloadManager
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import app.log2.LogFacade
import dialog.NavigationDelegate
import app.log.ColorRes
import app.log.StringRes
import router.Router
import app.storage.StorageInitializer
import app.update.UpdateController
import app.config2.BillingChannel
import app.config2.ConfigHolder
import billing.UpdateServiceProvider
import app.util.FileUtil
import app.util.LanguageUtils
import app.util.NetworkUtils
import deleteaccount.DeleteAccountViewModel
import java.io.File

class MemberSettingFragment : MemberVMFragment<ItemListPageBinding, DeleteAccountViewModel>(false) {

    /**
     * Null until normalInitData assigns it; every use goes through a safe call, so a tap on the
     * version item before then starts no update flow.
     */
    private var updateManager: UpdateController? = null
    /**
     * Read from UserManager on first access, which is the visitor check in initViews, and then
     * kept for the fragment's life, so a later change of member is not seen here.
     */
    private val mCurrentMember: Member by lazy { UserManager.getInstance().getCurrentMember() }

    /**
     * Set only when the user confirms logout, just before LogoutEvent is posted; onPause then
     * skips adding FLAG_SECURE. Nothing here resets it to false.
     */
    private var logoutFlag: Boolean = false

    companion object {
        const val TAG = "MemberSettingFragment"
        fun newInstance(): MemberSettingFragment = MemberSettingFragment()
    }

    override fun initListeners() {
        super.initListeners()

        // Logout asks first: only a positive answer from the dialog tracks app_logout, sets
        // logoutFlag and posts LogoutEvent; a negative answer does nothing.
        getMBinding()?.button?.setOnClickListener {
            NavigationDelegate.instance.showDialog(
                ConfirmQuitDialog.newInstance(
                    CommonUtils.getAppContext().getString(StringRes.logoutTitle),
                    CommonUtils.getAppContext().getString(StringRes.logoutMessage),
                    positiveText = CommonUtils.getAppContext().getString(StringRes.logoutConfirm),
                    callback = { ok ->
                        if (ok) {
                            ApmService.getEventService().track("app_logout") { }
                            logoutFlag = true
                            EventBusHelper.post(LogoutEvent())
                        }
                    },
                )
            )
        }

        // Sub pages open on the back stack, as routed pages do: their close button's clearStack then takes them off.
        getMBinding()?.itemInfo1?.setClickListener {
            NavigationDelegate.instance.navigate { setFragment(MemberBlackListFragment()); setAddToBackStack(true) }
        }

        getMBinding()?.itemInfo8?.setClickListener {
            NavigationDelegate.instance.navigate { setFragment(MemberNotificationFragment()); setAddToBackStack(true) }
        }

        // Opens the privacy agreement through the web view route with the app language appended as
        // a lang query parameter, e.g. a configured address A and language en give A?lang=en;
        // itemInfo3 and itemInfo7 follow the same pattern with the service agreement and the
        // payConstant customH5 address.
        getMBinding()?.itemInfo2?.setClickListener {
            Router.open(
                "/webview",
                "url" to "${ConfigManager.requireConfigStore().privacyConstant.privacyAgreement}?lang=${LanguageUtils.getAppLanguage()}",
                "from_page" to "成员设置",
            )
        }

        getMBinding()?.itemInfo3?.setClickListener {
            Router.open(
                "/webview",
                "url" to "${ConfigManager.requireConfigStore().privacyConstant.serviceAgreement}?lang=${LanguageUtils.getAppLanguage()}",
                "from_page" to "成员设置",
            )
        }

        getMBinding()?.itemInfo7?.setOnClickListener {
            Router.open(
                "/webview",
                "url" to "${ConfigManager.requireConfigStore().payConstant.customH5}?lang=${LanguageUtils.getAppLanguage()}",
                "from_page" to "成员设置",
            )
        }

        // Opens the consent privacy options only while attached to an activity; the callback shows
        // an error toast when it receives a null result and does nothing otherwise.
        getMBinding()?.itemInfo9?.setOnNoDoubleClickListener {
            activity?.let { act ->
                GdprConsentManager.showPrivacyOptions(act) { result ->
                    if (result == null) {
                        ToastUtils.showError(context?.getString(StringRes.consentFailed))
                    }
                }
            }
        }

        // Shows version name and code as "name (code)", e.g. 2.3.1 and 45 give "2.3.1 (45)"; a
        // null part becomes empty, giving "2.3.1 ()".
        getMBinding()?.itemInfo4?.showValueTips(
            NetworkUtils.getVersionName(
                context
            ).orEmpty() + " (" + NetworkUtils.getVersionCode(context).orEmpty() + ")"
        )
        getMBinding()?.itemInfo4?.setOnNoDoubleClickListener {
            updateManager?.checkAndStartUpdateFlexible {
                // 回调，弹窗弹出
                EventTracker.trackPopupExpose(
                    title = getName(),
                    titleCN = getCnTitle(),
                    commonPopupPosition = "center",
                    commonPopupType = "update_version_pop",
                )
            }
        }
        // The cache directory is resolved once when listeners are set; its formatted size is shown
        // now and recomputed after each clear, so the shown value reflects whatever deleteFile
        // left behind.
        val cacheDir = File(DownloadManager.getCachePath())
        getMBinding()?.itemInfo6?.showValueTips(
            FileUtil.formatSize(
                FileUtil.getFileSize(
                    cacheDir
                )
            )
        )
        getMBinding()?.itemInfo6?.setClickListener {
            FileUtil.deleteFile(cacheDir)
            ToastUtils.showSuccess(getString(StringRes.cacheCleared))
            getMBinding()?.itemInfo6?.showValueTips(
                FileUtil.formatSize(
                    FileUtil.getFileSize(
                        cacheDir
                    )
                )
            )
        }

        getMBinding()?.itemInfo5?.setOnClickListener {
            NavigationDelegate.instance.navigate { setFragment(MemberSettingMoreFragment.newInstance()); setAddToBackStack(true) }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // Visitor accounts get no logout button; a null visitor_account counts as not a visitor.
        if (mCurrentMember.visitor_account == true) {
            getMBinding()?.button?.visibility = View.GONE
        }
        // itemInfo5, the entry to the further settings page, shows only when the configuration
        // field equals "show"; a missing configuration or any other value hides it.
        val configuration = ConfigManager.getActiveConfig().get() as AppConfiguration?
        if (configuration?.iwee_show_unbind_register == "show") {
            getMBinding()?.itemInfo5?.visibility = View.VISIBLE
        } else {
            getMBinding()?.itemInfo5?.visibility = View.GONE
        }
        // When privacy options are already required the consent item shows at once; otherwise
        // consent is requested and the item is shown or hidden by the isRequired result. Without
        // an activity its visibility stays as inflated.
        activity?.let { activity ->
            if (GdprConsentManager.isPrivacyOptionsRequired(activity)) {
                getMBinding()?.itemInfo9?.visibility = View.VISIBLE
            } else {
                GdprConsentManager.requestConsent(activity) { isRequired, _ ->
                    getMBinding()?.itemInfo9?.visibility =
                        if (isRequired) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Creates the update controller for the activity and the GOOGLE_IN_APP billing channel key,
     * then asks it whether an update exists; the answer turns the version item's red dot on or
     * off.
     */
    override fun normalInitData() {
        super.normalInitData()
        // 检查更新
        updateManager = ConfigHolder.store.getUpdateService(
            activity = activity,
            channel = BillingChannel.GOOGLE_IN_APP.key
        )
        
        // 监听更新状态（用于显示红点）
        updateManager?.checkUpdate { hasUpdate ->
            if (hasUpdate) {
                // 有更新：显示红点
                getMBinding()?.itemInfo4?.showRedDot(true)
            } else {
                // 无更新：隐藏红点
                getMBinding()?.itemInfo4?.showRedDot(false)
            }
        }
    }

    /**
     * 处理Activity结果（用于应用内更新）
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The controller sees every result first; afterwards only results for request code 9001
        // are tracked, as confirm or cancel on the update popup, and other result codes go
        // untracked.
        updateManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // 用户确认更新
                    EventTracker.trackAppClick(
                        title = getName(),
                        titleCN = getCnTitle(),
                        elementContent = "confirm",
                        elementContentCN = "确认",
                        commonPopupType = "update_version_pop",
                    )
                }
                Activity.RESULT_CANCELED -> {
                    // 用户取消
                    EventTracker.trackAppClick(
                        title = getName(),
                        titleCN = getCnTitle(),
                        elementContent = "cancel",
                        elementContentCN = "取消",
                        commonPopupType = "update_version_pop",
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is fetched in onAttach, which runs before the view is created, so
        // mViewModel is set before the view lifecycle starts.
        ViewModelProvider(this).get(DeleteAccountViewModel::class.java)
            .let { mViewModel = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理更新管理器
        updateManager?.onDestroy()
    }

    /**
     * While paused the window is marked FLAG_SECURE, which keeps its content out of screenshots
     * and the recent apps preview, unless the cached flag_secure setting is true or the user has
     * confirmed logout.
     */
    override fun onPause() {
        super.onPause()
        if (!StorageInitializer.getCache().getBoolean("flag_secure", false)) {
            if (!logoutFlag) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Clears FLAG_SECURE on return under the same cache check, so with flag_secure true neither
     * onPause nor onResume touches the flag.
     */
    override fun onResume() {
        super.onResume()
        if (!StorageInitializer.getCache().getBoolean("flag_secure", false)) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The close button is wired only if every call in the chain returns non-null; the title color
     * and bold typeface need a context and are skipped when detached.
     */
    private fun initTitleBar() {
        LogFacade.debug(TAG, "initTitleBar::")
        getMBinding()?.titleBar?.setMiddleTitle(CommonUtils.getAppContext().resources.getString(StringRes.settingTitle))
            ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.let { closeBtn ->
                FragmentPopHelper.setupCloseButton(closeBtn, this)
            }
        context?.let { ctx ->
            val titleColor = ContextCompat.getColor(ctx, ColorRes.titleColor)
            getMBinding()?.titleBar?.middleTxt?.setTextColor(titleColor)
            getMBinding()?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemListPageBinding {
        // Passes false so the inflated layout is not attached to the container, which only
        // supplies layout parameters.
        return ItemListPageBinding.inflate(inflater, container, false)
    }

    /**
     * These names are the title values passed to the popup and click tracking calls above.
     */
    override fun getName(): String = "setting_page"
    override fun getCnTitle(): String = "设置页"
}
