/*
 * Shows a waiting screen while random matching runs, then downloads the matched member's video and
 * routes to the live service once a room is entered. A main-thread handler drives three timers: a
 * 180 s match timeout, a 1 s dot animation and a 10 s avatar refresh that calls back into the
 * presenter. EventBus events drive the flow: an enter-room event cancels the timeout and starts
 * the download, a finish event re-arms the timeout, and stop or no-coin events tear down and exit.
 * The download callbacks, handler and event handlers share taskId, toRoomRunnable and
 * endDownReason. Every exit goes through safeExit, and if popping fails, delayClose makes onResume
 * retry.
 */
package com.quararo.iwee.live.ui.match

import analytics.EventTracker
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import download.DownloadTask
import track.DownloadDurationEvent
import track.WaitDurationEvent
import eventbus.EventBusHelper
import app.fragment.AnchorAvatarHost
import app.fragment.StateCallback
import app.fragment2.FragmentPopHelper
import app.fragment2.StatusBarUtils
import app.live.DownloadManager
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import app.liveroom.VideoRoomUtils
import logging.LogHolder
import app.resources2.ResColor
import app.resources2.ResIdsPrimary
import router.Router
import user.UserManager
import binding.MatchLiveBinding
import com.ralnevan.core.ApmService
import com.core.common.bean.live.VideoRoom
import com.core.common.event.UpdateTrackingEvent
import com.core.common.event.home.EventClosePayDialog
import com.core.common.event.member.NoCoinDialogCloseEvent
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.common.data.bean.AvatarListItem
import com.quararo.common.data.event.MatchStateEvent
import com.quararo.iwee.live.data.event.EventLiveFinish
import com.garsavo.event.EventEnterRoom
import dialog.NavigationDelegate
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives anchor avatar lists through getAnchorAvatars and shows them in the matching animation.
 */
class MatchLiveFragment : BaseFragment(true) , AnchorAvatarHost{
    private var binding: MatchLiveBinding? = null
    private val presenter: StateCallback = MatchLivePresenter(this)
    /**
     * Holds the active download id; 0 means none. It is set in onStarted and reset to 0 on
     * completion, error, timeout or cancel. It can be null when the task itself is null.
     */
    private var taskId :Int? = 0
    /**
     * Pending jump to the room, kept so that stop, confirm-quit and destroy can remove it from the
     * handler before it runs.
     */
    private var toRoomRunnable: RoomJumpRunnable? = null
    /**
     * Set when safeExit could not pop the fragment; onResume then retries the close.
     */
    private var delayClose : Boolean = false
        /**
         * Only its remainder mod 3 is used, to pick the dot text.
         */
        private var waitingNum = 0
    private var comefrom :Int? = null
    private var waitDurationEvent: WaitDurationEvent?= null
    private var downloadDurationEvent:DownloadDurationEvent? = null
    /**
     * isEnterRoom and room feed the wait-duration report in stopDuration; startDuration resets
     * both on each start.
     */
    private var isEnterRoom = false
    private var room:VideoRoom? = null
    /**
     * Result label for the download report: "timeOut" is set before pausing so onPaused reports
     * it, and "stop" marks a cancel. stopDownDuration clears it after each report.
     */
    private var endDownReason : String = ""
    private var mAvatarList:ArrayList<AvatarListItem>? = null
    /**
     * Runs on the main looper, so the messages below touch views and fragment state on the UI
     * thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // The 3-minute timeout elapsed with no room entered: show a tip and stop the match
                // service.
                MATCH_TIME_OUT -> {
                    ToastUtils.showToastResId(ResIdsPrimary.matchTimeOutTip)
                    Router.open("/live/match_service/stop")
                }
                MATCH_WAITING -> {
                    waitingNum++
                    when (waitingNum % 3) {
                        0 -> {
                            binding?.waitingText?.setText("...")
                        }
                        1 -> {
                            binding?.waitingText?.setText(".")
                        }
                        2 -> {
                            binding?.waitingText?.setText("..")
                        }
                    }
                    showWaiting(1000)
                }
                // Fires 10 s after the last avatar list and asks the presenter again;
                // getAnchorAvatars re-arms it.
                AVATAR_REFRESH->{
                    presenter.onHide()
                }

            }
        }
    }

    companion object {
        private val TAG: String = MatchLiveFragment::class.java.simpleName
        private const val MATCH_TIME_OUT = 1
        private const val MATCH_WAITING = 2
        private const val AVATAR_REFRESH = 3
        //  头像刷新间隔 10 s
        private const val AVATAR_REFRESH_INTERVAL_MS : Long = 1000 *10
    }

    override fun getName(): String {
        return "searching_for_friends_page"
    }

    override fun getCnTitle(): String {
        return "正在匹配页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this);
        EventTracker.trackPageView(getName(), getCnTitle());
        // Arms the 180000 ms (3 min) match timeout. onEnterRoomEvent cancels it and
        // onLiveRoomFinish restarts it.
        handler.sendEmptyMessageDelayed(MATCH_TIME_OUT, 180000L)
        EventBusHelper.post(EventClosePayDialog())
        LiveRoomManager.reportLiveMonitor("page_match", null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives onDestroyView and is cleared only in onDestroy. A recreated view
        // therefore reuses the same root, and initView and presenter.onShow run once per fragment
        // instance.
        if (binding == null) {
            binding = MatchLiveBinding.inflate(inflater);
            Router.bind(this)
            LiveRoomHelper.saveRoomExtInfo(
                0, comefrom, 0
            );
            initView();
            presenter.onShow()
        }
        return binding?.root
    }

    /**
     * Removes every handler message and the pending jump, so no timer or navigation fires after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveRoomManager.reportLiveMonitor("match_destroy",
            null, null)
        presenter.onPageSelected(0)
        EventBusHelper.unregister(this)
        handler.removeMessages(MATCH_TIME_OUT)
        handler.removeMessages(MATCH_WAITING)
        handler.removeMessages(AVATAR_REFRESH)
        toRoomRunnable?.let { handler.removeCallbacks(it) }
        binding?.unbind()
        binding = null
    }

    /**
     * Only the animation is stopped here; the binding is kept for a later onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.svgaView?.stopEffect()
    }


    override fun onPause() {
        super.onPause()
        // Wait-time measurement spans onStart to onPause, and the report is sent on every pause.
        stopDuration()
    }

    override fun onStart() {
        super.onStart()
        startDuration()
    }

    /**
     * Restarts the avatar animation and, if an earlier exit was deferred, goes back and retries
     * the pop after the current frame.
     */
    override fun onResume() {
        super.onResume()
        showSvga()
        if (delayClose) {
            if (FragmentPopHelper.isOperationalState(this) && isAdded) {
                NavigationDelegate.goBack();
            }
            binding?.root?.post {
                FragmentPopHelper.safePopBack(this@MatchLiveFragment)
            }
        }
        LogHolder.logger.d(TAG,"onResume :: delayClose = $delayClose,  call safePopBack :: ")
    }
    fun finish() { }
    override fun getFragment(): Fragment {
        return this
    }
    /**
     * Returns the raw value, whereas getComefrom falls back to 2 when it is unset.
     */
    fun getComefromOrNull():Int?{
        return comefrom;
    }

    fun setComefrom(comefrom:Int?){
        this.comefrom = comefrom
    }

    private fun initView() {
        binding?.titleBar?.let {

            it.setBarBackgroundColor(ResColor.titleBarBackground)
            it.setBottomDivideWithVisibility(View.GONE)
            FragmentPopHelper.setupCloseButton(it.leftImg, this)
            // Assigned after setupCloseButton, so this listener replaces any click listener on
            // leftImg and the close button asks for confirmation.
            it.leftImg.setOnClickListener {
                showStopMatchDialog()
            }
        }

        context?.let {
            ContextCompat.getColor(it, ResColor.titleText)
                .apply {
                    binding?.titleBar?.middleTxt?.setTextColor(this)
                    binding?.titleBar?.middleTxt?.setTypeface(null, Typeface.BOLD)
                }

            val statusBarHeight = StatusBarUtils.getStatusBarHeight(it)
            val layoutParams = binding?.titleBar?.layoutParams
            // The title bar is pushed below the status bar only when its params are
            // ConstraintLayout params.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin = statusBarHeight
                binding?.titleBar?.layoutParams = layoutParams
            }
        }
        setOnBackListener {
            showStopMatchDialog()
        }

        // Starts the dot animation immediately; each later tick comes from the handler.
        showWaiting(0)
        presenter.onRefresh()
    }

    /**
     * On confirm: cancel any download, notify the presenter, drop the pending jump so it cannot
     * navigate after exit, then pop.
     */
    private fun showStopMatchDialog(){
        val confirmDialog = ConfirmQuitDialog.newInstance(
            null,
            CommonUtils.getAppContext().getString(ResIdsPrimary.stopMatchConfirm),
            null,
            null,
            null,
            null,
            null, null, null, null, null
        ) { isConfirm ->
            if (isConfirm) {
                pauseDown()
                presenter.onDismiss()
                toRoomRunnable?.let {
                    handler.removeCallbacks(it)
                }
                safeExit()
            }
        }
        NavigationDelegate.showDialog(confirmDialog)

    }

    private fun showWaiting(delayMillis: Long) {
        handler.sendEmptyMessageDelayed(MATCH_WAITING, delayMillis)
    }

    /**
     * Downloads the other member's video into the download directory. The callbacks below report
     * timing, enforce an optional time limit, and on success attach the file to the room and
     * schedule the jump.
     */
    private fun downloadVideos(url: String?, videoRoom: VideoRoom?){
        if(TextUtils.isEmpty(url)){
            LogHolder.logger.e(TAG, "downloadVideos :: targetUrl is empty")
            return
        }

        videoRoom ?: let {
            LogHolder.logger.e(TAG, "downloadVideos :: videoRoom is null")
            return
        }

        val fileName = getFileName(url)
        val fileType = getFileType(fileName)
        LogHolder.logger.i(TAG,"url = ${url} , fileName = $fileName, fileType = $fileType")
        //  第一步 ： 获取对方 短片 ，下载短片
        val start = System.currentTimeMillis()
        startDownDuration();
        DownloadManager.apply {
            download(url, DownloadManager.getDownloadDir(), fileType, object : DownloadManager.DownloadListener {
                override fun onStarted(task: DownloadTask?, url: String?, file: File?) {
                    LogHolder.logger.d(
                        TAG, "downloadVideos :: url = "
                                + url + " , file = " + file?.absolutePath)
                    taskId = task?.id
                }

                override fun onProgress(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int) {
                    // Float division, so totalBytes 0 yields NaN or Infinity; percent is only
                    // logged.
                    val percent = soFarBytes * 1.0F / totalBytes
                    val duration = (System.currentTimeMillis() - start) * 1.0F / 1000
                    val maxDuration = videoRoom.download_video_duration ?: 0
                    LogHolder.logger.d(
                        TAG, "downloadVideos :: onProgress "
                                + "soFarBytes = " + soFarBytes + ", totalBytes= " + totalBytes + ", percent = "
                                + percent + " duration=" + duration + " maxDuration=" + maxDuration
                    )
                    // download_video_duration is a limit in seconds, and 0 or null disables it.
                    // With a limit of 5, a tick at 5.3 s pauses the task and posts
                    // EventLiveFinish, which restarts the match timeout.
                    if (maxDuration != 0 && duration > maxDuration) {
                        taskId = 0
                        endDownReason = "timeOut"
                        task?.pause()
                        EventBusHelper.post(EventLiveFinish())
                    }

                }

                override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                    val duration = (System.currentTimeMillis() - start) * 1.0F / 1000
                    LogHolder.logger.d(
                        TAG, "downloadVideos :: onCompleted : url= "
                                + url + ", file = " + file.absolutePath+" downDuration = "+duration
                    )
                    // Reports size as soFarBytes/1000 "kb", along with speed and duration.
                    // stopDownDuration clears endDownReason after the report.
                    taskId = 0
                    endDownReason = "true"
                    stopDownDuration(endDownReason,videoRoom,"${task?.soFarBytes?.times(1.0f)
                        ?.div(1000)}"+"kb","${task?.speed}"+"kbs","${duration}"+"s")


                    //  如果找到对应成员，把file 填进去
                    VideoRoomUtils.findOtherMember(videoRoom)?.let {
                        // Stores the local path on the other member so the room can play the
                        // downloaded file.
                        it.video_file = file.absolutePath
                    }

                    // A fast download still waits: 0.4 s gives a 1000 ms delay before the jump,
                    // while 1.5 s jumps immediately.
                    val waitTime :Long = if(duration > 1) 0 else 1000
                    toRoomRunnable = RoomJumpRunnable(videoRoom,this@MatchLiveFragment)
                    handler.postDelayed(toRoomRunnable!!,waitTime)
                }

                // Failure reports "false" and posts EventLiveFinish, which re-arms the match
                // timeout instead of entering the room.
                override fun onError(task: DownloadTask?, url: String?, errorCode: Int, e: Throwable?) {
                    LogHolder.logger.d(
                        TAG, "downloadVideos :: onError :: url = "
                                + url + ", code = " + errorCode + ", err = " + e?.message
                    )
                    taskId = 0
                    endDownReason = "false"
                    stopDownDuration(endDownReason,videoRoom,"${task?.soFarBytes?.times(1.0f)?.div(1000)}"+"kb")
                    EventBusHelper.post(EventLiveFinish())
                }

                override fun onPaused(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int) {
                    LogHolder.logger.d(
                        TAG,
                        "downloadVideos :: onPaused :: url = $url, soFarBytes = $soFarBytes, totalBytes = $totalBytes"
                    )
                    // Reports with whatever reason is current, for example "timeOut" after the
                    // time-limit branch above.
                    stopDownDuration(endDownReason,videoRoom,"${task?.soFarBytes?.times(1.0f)?.div(1000)}"+"kb","${task?.speed}"+"kbs")
                }
            })
        }
    }

    private fun getFileName(url: String?) :String{
        if(url.isNullOrEmpty()){
            return ""
        }
        // With no "/", lastIndexOf returns -1 and the whole string is returned.
        val pos = url.lastIndexOf("/")
        return url.substring(pos+1)
    }

    private fun getFileType(fileName:String?):String{
        if(fileName.isNullOrEmpty()){
            return ""
        }
        // With no ".", the whole name is returned, so "clip" gives type "clip".
        val pos = fileName.lastIndexOf(".")
        return fileName.substring(pos+1)
    }

    private fun pauseDown(){
        // A null or 0 id means nothing to cancel.
        taskId?.let {
            if(it != 0){
                endDownReason = "stop"
                DownloadManager.cancel(it)
                taskId = 0
            }
        }

    }

    /**
     * Nested class holding a direct fragment reference. run goes back, exits the fragment, then
     * opens the live service with the room as the "videoroom" parameter.
     */
    class RoomJumpRunnable(
        var room:VideoRoom?,
        var fragment : MatchLiveFragment
    ) :Runnable{

        override fun run() {
            NavigationDelegate.goBack()
            fragment.safeExit()
            Router.openWithParam("/live/live_service/start", "videoroom" to room)
        }
    }

    private fun safeExit() {
        val result = FragmentPopHelper.safePopBack(this)
        // Results -2 and -3 defer the close to the next onResume through delayClose.
        if (result == -2 || result == -3) {
            delayClose = true;
            LogHolder.logger.d(TAG,"onMatchState :: MATCH_STATE_STOP :: but not right, delayClose :: ")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchState(state: MatchStateEvent) {
        LogHolder.logger.i(TAG,"onMatchState:: state= "+state.state)
        when (state.state) {
            // Stop: cancel the download and the pending jump first so neither navigates after
            // exit, go back if the fragment is operational, then pop.
            MatchStateEvent.MatchState.MATCH_STATE_STOP -> {
                //  匹配停止，取消下载
                pauseDown()
                toRoomRunnable?.let { handler.removeCallbacks(it) }

                //  可操作，执行exit。
                if (FragmentPopHelper.isOperationalState(this) && isAdded) {
                    NavigationDelegate.goBack();
                }
                safeExit()
            }
            else -> {}
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomFinish(event:EventLiveFinish){
        LogHolder.logger.d(TAG, "onLiveRoomFinish::EventBus::EVENT_TAG_FINISH::::")
        handler.removeMessages(MATCH_TIME_OUT)
        handler.sendEmptyMessageDelayed(MATCH_TIME_OUT, 180000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoomEvent(event : EventEnterRoom) {
        LiveRoomManager.reportLiveMonitor("enter_room_match",
            event.room.live_id,
            VideoRoomUtils.findOtherMember(event.room)?.member_id, event.comFrom)
        // Cancels any earlier download before handling the new room, and pauses matching and its
        // timeout.
        pauseDown()
        isEnterRoom = true
        this.room = event.room
        Router.open("/live/match_service/pause")
        handler.removeMessages(MATCH_TIME_OUT)

        //  获取下载链接，下载处理
        val targetUrl = VideoRoomUtils.findOtherMember(event.room)?.video_url
        // With a video URL the jump waits for the download. Without one, the jump is posted with
        // no delay.
        if(!TextUtils.isEmpty(targetUrl)){
            downloadVideos(targetUrl,event.room);
        }else{
            toRoomRunnable = RoomJumpRunnable(event.room,this)
            handler.postDelayed(toRoomRunnable!!,0)
        }

    }

   /**
    * The event object is reused across starts unless updateTracking has cleared it.
    */
   private fun startDuration() {
        isEnterRoom = false
        room = null
        if (waitDurationEvent == null) {
            waitDurationEvent = WaitDurationEvent("wait_duration", "random_match")
        }
        waitDurationEvent?.start()
    }

    private fun stopDuration() {
        waitDurationEvent?.apply {
            CustomEventTracker.trackEventFromJson(withComeFrom(comefrom).withEnterRoom(isEnterRoom)
                .withMemberId(room?.let { VideoRoomUtils.findOtherMember(it)?.id })
                .withLiveId(room?.live_id).build())
        }

    }

    private fun startDownDuration() {
        if (downloadDurationEvent == null) {
            downloadDurationEvent = DownloadDurationEvent("download_duration")
        }
        downloadDurationEvent?.start()
    }

    private fun stopDownDuration(result : String,room: VideoRoom?, videoSize: String? = "",speed: String? = "" ,duration : String? = "" ) {
        endDownReason = ""
        // Nothing is reported if no download timing was ever started. Null fields are sent to the
        // APM event as "".
        downloadDurationEvent?.apply {
            CustomEventTracker.trackEventFromJson(withResult(result).withLiveId(room?.live_id)
                .withMemberId(room?.let { VideoRoomUtils.findOtherMember(it)?.id })
                .build())
            LogHolder.logger.i(TAG,"download info :: result = $result, speed = $speed " +
                    " duration = $duration " +" videoSize = $videoSize");
            ApmService.getEventService().track("download_video") {
                put("type", "match_live")
                put("liveId", room?.live_id ?: "")
                put("result", result)
                put("targetUserId", room?.let { VideoRoomUtils.findOtherMember(it)?.member_id } ?: "")
                put("videoUrl", room?.let { VideoRoomUtils.findOtherMember(it)?.video_url } ?: "")
                put("videoSize", videoSize ?: "")
                put("speed", speed ?: "")
                put("duration", duration ?: "")
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoCoinCloseEvent(event : NoCoinDialogCloseEvent) {
        // Closing the no-coin dialog ends matching: the presenter is notified and the fragment
        // pops.
        presenter.onDismiss()
        safeExit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTracking(event: UpdateTrackingEvent){
        LogHolder.logger.i(TAG,"updateTracking ::")
        //  重置等待计时
        waitDurationEvent =null
    }

    override fun getComefrom(): Int {
        return comefrom?:2
    }

    override fun getAnchorAvatars(list: ArrayList<AvatarListItem>?) {
        mAvatarList = list
        showSvga()
        // Removing first keeps at most one refresh pending, 10 s after the latest list.
        handler.removeMessages(AVATAR_REFRESH)
        handler.sendEmptyMessageDelayed(AVATAR_REFRESH,AVATAR_REFRESH_INTERVAL_MS)
    }

    /**
     * Builds parallel arrays of image keys and avatar URLs. The own avatar always comes first
     * under "img_23", then anchors by list position. If the user has no avatar, the effect is
     * stopped and not shown again.
     */
    fun showSvga() {
        binding?.apply {
            svgaView.stopEffect()
            svgaView.setmLoops(0)
            val myAvatar = UserManager.getInstance().userInfo.avatar
            var allAvatar = arrayListOf<String>()
            var allName = arrayListOf<String>()
            myAvatar?.let {
                allAvatar.add(it)
                allName.add("img_23")
                mAvatarList?.let{
                    for((index,item) in it.withIndex()){
                        item.avatar?.let {
                            // Items at index 8 or above get neither a URL nor a key. An item with
                            // a null avatar is skipped, and later items keep their own position's
                            // key: avatars at indexes 0 and 2 map to img_174 and img_176.
                            if (index<8) {
                                allAvatar.add(it)
                            }
                            when(index){
                                0-> allName.add("img_174")
                                1-> allName.add("img_175")
                                2-> allName.add("img_176")
                                3-> allName.add("img_177")
                                4-> allName.add("img_178")
                                5-> allName.add("img_180")
                                6-> allName.add("img_192")
                                7-> allName.add("img_193")
                            }
                        }
                    }}
               svgaView?.showEffectTo("match_live.svga",allName.toTypedArray(), allAvatar.toTypedArray(), null, true)
            }

        }
    }
}
