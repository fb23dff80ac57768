/*
 * CallService is a singleton of wrappers around LiveRoomApi calls for the video-call feature:
 * evaluations, invites, matching, duration uploads, pop and quality reports, and in-room messages.
 * Each method builds the API from RetrofitClient, sends one asynchronous request and turns the
 * server result or network error into a callback; many post that callback through
 * MainThread.runDelayedOnMain, while others invoke it directly in the async handler. Shared state
 * lives in LiveRoomManager (the source tag, the current LiveDurationBean, the last pop timestamp)
 * and in matchPage here. reqLiveMatch and startVideoCall seed the source tag only while it is
 * empty, so the first of them to run sets it until it is reset.
 */
package app.live.api

import android.text.TextUtils
import network.RetrofitClient
import app.live.track.LiveRoomManager
import app.live.track.StringRes
import http.ErrorMessages
import reporter.ErrorReporter
import request.enqueue
import router.Router
import app.storage.StorageInitializer
import app.task.MainThread
import text.StringUtils
import user.UserManager
import app.util.TimeUtils
import com.ralnevan.core.ApmService
import com.core.common.api.ApiResult
import com.core.common.bean.live.AnchorLimitTips
import com.core.common.bean.live.AnchorNewTask
import com.core.common.bean.live.AppointCallbackRequest
import com.core.common.bean.live.AutoMatchStatusBean
import com.core.common.bean.live.EvaluationReview
import com.core.common.bean.live.LiveDurationBean
import com.core.common.bean.live.NoFaceCallbackRequest
import com.core.common.bean.live.OnlineDurationBean
import com.core.common.bean.live.SayHiBean
import com.core.common.bean.live.VideoRoom
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.quararo.common.data.bean.AvatarListBean
import java.util.Date
import java.util.HashMap

object CallService {
	/**
	 * The callback runs directly inside the async handlers, without switching to the main thread,
	 * and a server failure and a network error both become false, so the caller cannot tell them
	 * apart.
	 */
	fun submitEvaluation(memberId: String?, score: Int?, callback: (Boolean) -> Unit) {
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.submitEvaluation(memberId, score).async {
				setOnResult { success, _ ->
					if (success) {
						callback.invoke(true)
					} else {
						callback.invoke(false)
					}
				}
				setOnError {
					callback.invoke(false)
				}
			}
	}

	/**
	 * On success the payload is passed as it arrives, so the review can still be null if the
	 * server body carries no data; on any failure the caller gets (false, null).
	 */
	fun getEvaluationReview(memberId: String?, callback: (Boolean, EvaluationReview?) -> Unit) {
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.getEvaluationReview(memberId).async {
				setOnResult { success, response ->
					if (success) {
						callback.invoke(true, response.data)
					} else {
						callback.invoke(false, null)
					}
				}
				setOnError {
					callback.invoke(false, null)
				}
			}
	}

	/**
	 * Both outcomes are delivered on the main thread, and network errors are also reported through
	 * ErrorReporter.
	 */
	fun noFaceCallback(callbackType: Int, callback: ((Boolean) -> Unit)?) {
		// Only the success flag is read; the response body is ignored.
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.noFaceCallback(NoFaceCallbackRequest(callbackType)).async {
				setOnResult { success, response ->
					MainThread.runDelayedOnMain {
						if (success) {
							callback?.invoke(true)
						} else {
							callback?.invoke(false)
						}
					}
				}
				setOnError {
					it.printStackTrace()
					ErrorReporter.report(CommonUtils.getAppContext(), it)
					MainThread.runDelayedOnMain {
						callback?.invoke(false)
					}
				}
			}
	}

	/**
	 * Goes to the task-monitor endpoint and, like submitEvaluation, calls back on the handler's
	 * thread rather than the main thread.
	 */
	fun getAnchorTask(memberId: String?, callback: (Boolean, AnchorNewTask?) -> Unit) {
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.getAnchorTaskMonitor(memberId).async {
				setOnResult { success, response ->
					if (success) {
						callback.invoke(true, response.data)
					} else {
						callback.invoke(false, null)
					}
				}
				setOnError {
					callback.invoke(false, null)
				}
			}
	}

	/**
	 * Passes its arguments crosswise: comeFromStr is sent as the request's source and this
	 * method's source as its extra. By the argument order used in reqLiveMatch, the fixed 1, 1, 1
	 * fill gender, action and actionType.
	 */
	fun timeOutInvite(mode: Int, liveRoomStartSource: Int?, targetId: String?, comeFromStr: String? = "", source: String? = "", callback: ((Boolean, Any?) -> Unit)? = null) {
		LiveRoomManager.logger.d(
			"LiveRepository",
			"timeOutInvite :: mode = $mode, targetId = $targetId, source = 0, action = 2"
		)
		// A null or empty target ends the call at once: the callback gets false on the caller's
		// thread and no request is sent.
		if(TextUtils.isEmpty(targetId)) {
			callback?.invoke(false, null)
			return
		}
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.startVideoCall("", 0, mode, targetId,
				liveRoomStartSource ?: 0, 1, 1, 1, source = comeFromStr, extra = source).async {
				setOnResult { success, response ->
					MainThread.runDelayedOnMain {
						if (success) {
							callback?.invoke(true, null)
						} else {
							callback?.invoke(false, null)
						}
					}
				}
				setOnError {
					MainThread.runDelayedOnMain {
						callback?.invoke(false, null)
					}
				}
			}
	}

	/**
	 * Sends action 0 through operationInvite with an empty requestId; the !! cannot throw, because
	 * TextUtils.isEmpty is true for null.
	 */
	fun invite(mode: Int, liveRoomSource: Int, targetId: String?, comeFrom: Int?, gender: Int? = 0, source: String? = "", comeFromStr: String? = "", callback: ((Boolean, VideoRoom?, Int?) -> Unit)? = null) {
		if(TextUtils.isEmpty(targetId)) {
			callback?.invoke(false, null, null)
			return
		}
		operationInvite(mode, liveRoomSource, targetId!!, 0, comeFrom, gender, source, comeFromStr, "", callback)
	}

	/**
	 * Sends action 1 with liveRoomSource fixed at 0 and gender 0; the caller's liveRoomSource is
	 * sent in the liveRoomStartSource slot instead, with null becoming 0.
	 */
	fun rejectInvite(mode: Int, liveRoomSource: Int?, targetId: String?, source: String?, comeFromStr: String? = "", requestId: String? = "", callback: ((Boolean, VideoRoom?, Int?) -> Unit)? = null) {
		LiveRoomManager.logger.d(
			"LiveRepository",
			"rejectInvite:: mode = $mode, targetId = $targetId, source = 0, action = 1"
		)
		if(TextUtils.isEmpty(targetId)) {
			callback?.invoke(false, null, null)
			return
		}
		operationInvite(
			mode,
			0,
			targetId!!,
			1,
			liveRoomSource ?: 0,
			0,
			source,
			comeFromStr,
			requestId, callback
		)
	}

	// Accepting is action 0 sent by the called member (the server tells it from an invite by the sender).
	fun acceptInvite(mode: Int, liveRoomSource: Int, targetId: String?, comeFrom: Int?, gender: Int? = 0, traceId: String? = "", liveId: String? = "", callback: ((Boolean, VideoRoom?, Int?) -> Unit)? = null) {
		// traceId is sent as source and liveId as comeFromStr. This matters for operationInvite:
		// when liveRoomSource is 1 it compares comeFromStr with the stored live duration's id, so
		// passing the live id here is what lets the accept time be stamped.
		if(TextUtils.isEmpty(targetId)) {
			callback?.invoke(false, null, null)
			return
		}
		operationInvite(mode, liveRoomSource, targetId!!, 0, comeFrom, gender, traceId, liveId, "", callback)
	}

	/**
	 * The common path for invite, reject and accept, which differ only in action and in how they
	 * fill the slots. Nulls in liveRoomStartSource and gender are sent as 0.
	 */
	fun operationInvite(mode: Int, liveRoomSource: Int, targetId: String, action: Int, liveRoomStartSource: Int?, gender: Int?, source: String?, comeFromStr: String?, requestId: String?, callback: ((Boolean, VideoRoom?, Int?) -> Unit)?)  {
		LiveRoomManager.logger.i(
			"LiveRepository",
			"operationInvite :: mode = $mode, source = $liveRoomSource, targetId= $targetId, action = $action, comefrom=$liveRoomStartSource"
		)
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.operateVideoRoom(mode, liveRoomSource, targetId, action, liveRoomStartSource ?: 0, gender ?: 0, source, comeFromStr, requestId).async {
				setOnResult { success, response ->
					if (success) {
						// The callback is posted to the main thread, but the accept-time stamp
						// below runs at once on the handler thread, so it can happen before the
						// callback runs.
						MainThread.runDelayedOnMain {
							callback?.invoke(true, response.data, response.code)
						}

						// Only when liveRoomSource is 1 and the stored LiveDurationBean has the
						// live id given as comeFromStr does the accept time get set to the current
						// millis; a missing bean or a different id leaves it unchanged.
						if (liveRoomSource == 1) {
							val liveRoomManager = LiveRoomManager
							val liveDurationBean = liveRoomManager.getLiveDuration()
							if (liveDurationBean?.getLiveId() == comeFromStr) {
								liveRoomManager.getLiveDuration()?.setAcceptTime(System.currentTimeMillis())
							}
						}
					} else {
						// Only these three codes show the server's text, and only when it is not
						// empty; other codes fail silently apart from the callback and the event
						// below.
						if((response.code == 40001 || response.code == 501000 || response.code == 500100) && !TextUtils.isEmpty(response.error)) {
							ToastUtils.showToast(response.error)
						}
						MainThread.runDelayedOnMain {
							callback?.invoke(false, null, response.code)
						}
						// Every server-side failure is tracked as operation_error; a null
						// member_id is sent as "", and a null error becomes the text "null"
						// through toString().
						ApmService.getEventService().track("operation_error") {
							this["userId"] = UserManager.getInstance().getCurrentUser().member_id ?: ""
							this["targetId"] = targetId
							this["time"] = TimeUtils.format(Date(), "yyyy-MM-dd--HH-mm-ss")
							this["code"] = response.code.toString()
							this["msg"] = response.error.toString()
						}
					}
				}
				// A network error gives a null code, while a server rejection always carries one.
				// This callback is invoked directly, not posted to the main thread.
				setOnError {
					val apiResult = ApiResult()
					apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
					callback?.invoke(false, null, null)
				}
			}
	}

	/**
	 * The result reaches the user only through toasts: success shows the StringRes.B065 text,
	 * failure shows the server's error text if there is any, and network errors are dropped.
	 */
	fun appointmentCallback(targetId: String) {
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.appointmentCallback(AppointCallbackRequest(targetId)).async {
				setOnResult { success, response ->
					if (success) {
						ToastUtils.showToast(CommonUtils.getAppContext().getString(StringRes.B065))
					}
					if(!success && !StringUtils.isEmpty(response.error)) {
						ToastUtils.showToast(response.error)
					}
				}
				setOnError {  }
			}
	}

	fun uploadOnlineDuration(duration: Int, realTimeLive: Int, type: Int, liveId: Int? = null, callback: ((Boolean, Int?, OnlineDurationBean?) -> Unit)? = null) {
		// Only anchors upload; for anyone else the callback gets (false, null, null) at once and
		// no request is sent.
		if(!UserManager.getInstance().getCurrentUser().isAnchor()) {
			callback?.invoke(false, null, null)
			return
		}
		val liveRoomManager = LiveRoomManager
		liveRoomManager.logger.d(
			"LiveRepository",
			"uploadOnlineDuration :: duration = $duration, realTimeLive = $realTimeLive"
		)
		// Each reward field falls back on its own when there is no anchor time box: type 0, id ""
		// and current duration 0.
		val rewardType = liveRoomManager.getAnchorTimeBox()?.reward_type ?: 0
		val rewardId = liveRoomManager.getAnchorTimeBox()?.reward_id ?: ""
		val currentDuration = liveRoomManager.getAnchorTimeBox()?.current_duration ?: 0
		// open_video_box is 1 while the app is visible and 2 otherwise.
		val videoBoxType = if (CommonUtils.isAppVisible()) 1 else 2
		// The type argument is sent as nofaceReport.
		RetrofitClient.service.create(LiveRoomApi::class.java).callbackOnlineDuration(
			duration = duration,
			realTimeLive = realTimeLive,
			interfaceType = rewardType,
			rewardId = rewardId,
			rewardCurrentDuration = currentDuration,
			liveId = liveId,
			openVideoBox = videoBoxType,
			nofaceReport = type
		).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain {
					if(success) {
						callback?.invoke(true, null, response.data)
					} else {
						// A server failure still passes the body's data along with the code, so
						// callers can read an OnlineDurationBean from a rejected upload; only a
						// network error gives nulls.
						callback?.invoke(false, response.code, response.data)
					}
				}
			}
			setOnError {
				it.printStackTrace()
				LiveRoomManager.logger.e("LiveRepository", "onFailure ::  " + it.message)
				ErrorReporter.report(CommonUtils.getAppContext(), it)
				MainThread.runDelayedOnMain {
					callback?.invoke(false, null, null)
				}
			}
		}
	}

	/**
	 * Cancels through the startVideoCall endpoint. By reqLiveMatch's argument order, action takes
	 * the mode slot, liveId (null as 0) the liveRoomStartSource slot, and the fixed 1, 1, 0 fill
	 * gender, action and actionType. The stored LiveRoomManager source is sent as source and this
	 * method's source as extra.
	 */
	fun cancelReqLive(targetId: String?, liveId: Int?, source: String?, action: Int = 0, callback: ((Boolean, Any?) -> Unit)? = null) {
		val liveRoomManager = LiveRoomManager
		liveRoomManager.logger.d("LiveRepository", "cancelReqLive::memberId =$targetId")
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.startVideoCall("", 0, action, targetId, liveId ?: 0, 1, 1, 0,
				source = liveRoomManager.getSource(), extra = source ?: "").async {
				setOnResult { success, response ->
					MainThread.runDelayedOnMain {
						if(success) {
							callback?.invoke(true, response.data)
						} else {
							callback?.invoke(false, null)
						}
					}
				}
				setOnError {
					MainThread.runDelayedOnMain {
						val apiResult = ApiResult()
						apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
						callback?.invoke(false, null)
					}
				}
			}
	}

	/** The page of the match window the member is on; the match hosts set 0 when they close. */
	var matchPage: Int = 0
		/**
		 * The setter is private, so openPage is the only way to change the page from outside.
		 */
		private set

	fun openPage(position: Int) {
		matchPage = position
	}

	/**
	 * A bare startVideoCall with an empty timestamp and target, count 0, mode 0, comefrom 2 and
	 * gender 1. Server failures pass the real code, while a network error passes 0, and neither
	 * path posts to the main thread.
	 */
	fun queryCoinEnough(callback: ((Boolean, Int?, Any?) -> Unit)?) {
		LiveRoomManager.logger.d("LiveRepository", "queryCoinEnough")
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.startVideoCall("", 0, 0, "", 2, 1).async {
				setOnResult { success, response ->
					if (success) {
						callback?.invoke(true, response.code, response.data)
					} else {
						callback?.invoke(false, response.code, null)
					}
				}
				setOnError {
					callback?.invoke(false, 0, null)
				}
			}
	}

	fun postMatchPop(memberId: String? = "", availableMinute: Int, coin: Int = 0, guaranteeFee: Int = 0, lastTimestamp: Long? = null, avatar: String? = null) {
		// Anchors never send a match pop.
		if(UserManager.getInstance().getCurrentUser().isAnchor()) {
			return
		}
		val liveRoomManager = LiveRoomManager
		// Outside private mode nothing goes to the server; the attempt is only tracked as
		// match_pop_error with the reason not_request_net.
		if (!liveRoomManager.isPrivateMode()) {
			ApmService.getEventService().track("match_pop_error") {
				this["targetUserId"] = memberId ?: ""
				this["error"] = "not_request_net"
			}
			return
		}
		// The current time is stored before the request, so it is kept even if the request fails.
		// The lastTimestamp sent is the caller's argument, not this newly stored value.
		liveRoomManager.setLastTimestamp(System.currentTimeMillis())
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.postMatchPop(memberId, availableMinute, coin, guaranteeFee, lastTimestamp, avatar).async {
			}
	}

	fun reqLiveMatch(timestamp: String, count: Int, mode: Int, liveRoomStartSource: Int, memberId: String?, gender: Int, action: Int, actionType: Int, matchMode: String, callback: ((Boolean, Int?, VideoRoom?) -> Unit)?) {
		val liveRoomManager = LiveRoomManager
		// The source tag is built as member id, start source and timestamp joined by underscores.
		// For example member "42", start source 2 and timestamp "t1" give "42_2_t1", and a null
		// member_id gives "null_2_t1".
		if(TextUtils.isEmpty(liveRoomManager.getSource())) {
			liveRoomManager.setSource(UserManager.getInstance().getCurrentUser().member_id + "_" + liveRoomStartSource + "_" + timestamp)
		}
		liveRoomManager.logger.d(
			"LiveRepository",
			"reqLive::timestamp = $timestamp, count = $count, mode = $mode,  comefrom= $liveRoomStartSource, memberId= $memberId, gender=$gender,action=$action,actionType=$actionType"
		)
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.startVideoCall(timestamp, count, mode, memberId, liveRoomStartSource, gender, action, actionType, matchMode,
				liveRoomManager.getSource()).async {
				// The callback runs on the handler's thread, and success always reports code 0.
				setOnResult { success, response ->
					if(success) {
						callback?.invoke(true, 0, response.data)
					} else {
						// Codes 500100 and 70001 show the server's text when present; 70001 is
						// also among the codes forwarded below.
						if(response.code == 500100) {
							if(!TextUtils.isEmpty(response.error)) {
								ToastUtils.showToast(response.error)
							}
						} else if(response.code == 70001) {
							if(!TextUtils.isEmpty(response.error)) {
								ToastUtils.showToast(response.error)
							}
						}
						// only these codes are passed on to the caller, anything else is reported as 0
						if(response.code == 10001 || response.code == 10015 || response.code == 10020 || response.code == 10004 || response.code == 10005 || response.code == 70001 || response.code == 31001) {
							callback?.invoke(false, response.code, null)
						} else {
							callback?.invoke(false, 0, null)
						}
					}
				}
				setOnError {
					val apiResult = ApiResult()
					apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
					callback?.invoke(false, 0, null)
				}
			}
	}

	/**
	 * Fire-and-forget: the empty async block sets no result or error handler, so neither outcome
	 * is seen here.
	 */
	fun reportRate(liveId: String?, videoNofaceEvent: Int, tabVersion: Int, controlNetwork: Float,
				   videoRate: Int, audioRate: Int, averageRate: Float, totalSendUpRate: Float,
				   totalErrorUpRate: Float, errorOccasion: String, errorCount: Int, maxCost: Float) {
		RetrofitClient.service.create(LiveRoomApi::class.java).reportRate(
			liveId,
			videoNofaceEvent,
			tabVersion,
			controlNetwork,
			videoRate,
			audioRate,
			averageRate,
			totalSendUpRate,
			totalErrorUpRate,
			errorOccasion,
			errorCount,
			maxCost).async {
		}
	}

	fun reportFirstFrame(liveId: String, tabVersion: Int, firstFrameTime: Float, targetId: String?) {
		val args = HashMap<String, Any>()
		args["live_id"] = liveId
		args["scene"] = tabVersion
		args["first_frame_time"] = firstFrameTime
		// A null target is sent as "", so the target_id key is always in the map.
		args["target_id"] = if (targetId == null) "" else targetId
		RetrofitClient.service.create(LiveRoomApi::class.java).reportFirstFrame(args).async {
		}
	}

	/**
	 * Both outcomes are posted to the main thread, and a network error is also reported through
	 * ErrorReporter.
	 */
	fun getMatchSwitchList(callback: ((Boolean, AutoMatchStatusBean?) -> Unit)?) {
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.getMatchSwitchList().async {
				setOnResult { success, response ->
					MainThread.runDelayedOnMain {
						if (success) {
							callback?.invoke(true, response.data)
						} else {
							callback?.invoke(false, null)
						}
					}
				}
				setOnError {
					it.printStackTrace()
					ErrorReporter.report(CommonUtils.getAppContext(), it)
					MainThread.runDelayedOnMain {
						callback?.invoke(false, null)
					}
				}
			}
	}

	fun startVideoCall(timestamp: String, count: Int, mode: Int, comeFrom: Int, targetId: String?, source: Int = 0,
				action: Int = 0, callId: String? = "", trackTarget: String? = "", lastTimestamp: Long? = null,
				memberId: String? = null, popId: String? = null,
				callback: ((Boolean, VideoRoom?, String?) -> Unit)? = null) {
		val cacheUtil = StorageInitializer.getCache()
		val role = UserManager.getInstance().getCurrentUser().role
		// The gender filter comes from the cache. With nothing stored it defaults to 0 when the
		// role is 1, and to 1 for any other role, including null.
		val selectGender = cacheUtil.getInt("PREF_KEY_LIVE_GENDER_SELECT", if (role != null && role == 1) 0 else 1)
		val liveRoomManager = LiveRoomManager
		// Seeds the source tag with the same member_timestamp scheme as reqLiveMatch, using
		// comeFrom as the middle part.
		if(TextUtils.isEmpty(liveRoomManager.getSource())) {
			liveRoomManager.setSource(UserManager.getInstance().getCurrentUser().member_id + "_" + comeFrom + "_" + timestamp)
		}
		liveRoomManager.logger.d(
			"LiveRepository",
			"reqLive::timestamp = $timestamp, count = $count, mode = $mode, gender=$selectGender, comefrom=$comeFrom, targetId= $targetId, source = $source"
		)
		// A popId that is null or not numeric is sent as null by toLongOrNull.
		RetrofitClient.service.create(LiveRoomApi::class.java).startVideoCall(timestamp, count, mode, targetId, comeFrom,
				selectGender, action, popId = popId?.toLongOrNull(), source = liveRoomManager.getSource(), callId = callId, lastTimestamp = lastTimestamp).async {
			setOnResult { success, response ->
				if (success) {
					// The callback runs before the new duration bean is stored and before the
					// current member is cleared, so code in the callback still sees the previous
					// bean and member. The third argument is "success" here, the numeric code as
					// text on a server failure, and "net_error" on a network error.
					callback?.invoke(true, response.data, "success")
					// Each successful start replaces the stored LiveDurationBean with a new
					// "sender" bean holding the new live id and the current time as its start
					// time.
					val liveDurationBean = LiveDurationBean()
					liveDurationBean.setUserType("sender")
					liveDurationBean.setLiveId(response.data?.live_id)
					liveDurationBean.setStartTime(System.currentTimeMillis())
					liveRoomManager.setLiveDuration(liveDurationBean)
					liveRoomManager.reportLiveMonitor("live_start", response.data?.live_id, trackTarget, comeFrom, reason = liveRoomManager.getComeFromName(comeFrom))
					liveRoomManager.setCurrentMember(null)
				} else {
					// 31001 opens the hint dialog with the server's text, and 500100 shows that
					// text as a toast.
					if(response.code == 31001) {
						Router.build("/live/hintDialog").withParam("content", response.error).navigate()
					} else if(response.code == 500100) {
						if(!TextUtils.isEmpty(response.error)) {
							ToastUtils.showToast(response.error)
						}
					} else if(response.code == 70001) {
						if(!TextUtils.isEmpty(response.error)) {
							ToastUtils.showToast(response.error)
						}
						// On 70001 the text is shown and, only when comeFrom is 2 or 4, the match
						// service is stopped through its route.
						if (comeFrom == 2 || comeFrom == 4) {
							Router.open("/live/match_service/stop")
						}
					}
					// The failure callback still receives the response data, which may be null.
					callback?.invoke(false, response.data, response.code.toString())
					liveRoomManager.reportLiveMonitor("live_start_error", null, trackTarget, comeFrom, reason = response.code.toString())
				}
			}
			setOnError {
				val apiResult = ApiResult()
				apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
				callback?.invoke(false, null, "net_error")
				liveRoomManager.reportLiveMonitor("live_start_error", null, trackTarget, comeFrom, reason = "net_error")
			}
		}
	}

	/**
	 * Reports a video pop to the server: status 1 when shown, 3 when closed with the close action
	 * (1 call, 2 swiped away, 3 timed out, 4 anchor busy), 2 when it was not shown, with the reason;
	 * popType 1 is the message-guided pop.
	 */
	fun reportPopAction(targetId: String?, status: Int, action: Int = 0, popType: Int = 0, popId: String? = null, reason: String = "") {
		// Nothing is sent for a null or empty target, and a non-numeric popId is sent as null.
		if (targetId.isNullOrEmpty()) return
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.reportMatchPop(targetId, status, action, popType, popId?.toLongOrNull(), reason).async {}
	}

	fun getRoomInfo(liveId: String?, roomId: String?, type: Int?, callback: ((Boolean, VideoRoom?) -> Unit)?) {
		LiveRoomManager.logger.d("LiveRepository", "getRoomInfo :: lvieId = $liveId, roomId = $roomId, ")
		// Both ids are required; if either is empty the callback gets (false, null) at once and no
		// request is sent.
		if(!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(roomId)) {
			RetrofitClient.service.create(LiveRoomApi::class.java).getVideoRoomInfo(roomId!!, liveId!!, type).async {
				setOnResult { success, response ->
					MainThread.runDelayedOnMain {
						if(success) {
							LiveRoomManager.logger.d("LiveRepository", "getRoomInfo :: " + response.error)
							callback?.invoke(true, response.data)
						} else {
							// A server failure passes a new VideoRoom that holds only the error
							// text, so callers read the reason from the room object rather than
							// from a separate argument.
							val videoRoom = VideoRoom()
							videoRoom.setError(response.error)
							LiveRoomManager.logger.d("LiveRepository", "getRoomInfo :: " + response.error)
							callback?.invoke(false, videoRoom)
						}
					}
				}
				setOnError {
					MainThread.runDelayedOnMain {
						val apiResult = ApiResult()
						apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
						val videoRoom = VideoRoom()
						videoRoom.setError(apiResult.error)
						callback?.invoke(false, videoRoom)
					}
				}
			}
		} else {
			callback?.invoke(false, null)
		}
	}

	fun sayHi(targetId: String, callback: ((Boolean, SayHiBean?) -> Unit)?) {
		val args = HashMap<String, Any>()
		args["target_id"] = targetId
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.sayHi(args).enqueue {
				onResponse { _, response ->
					MainThread.runDelayedOnMain {
						if (response.isSuccessful() && response.body()?.isSuccess() == true) {
							callback?.invoke(true, response.body()?.data)
						} else {
							// Only a body code of 500100 shows its error text, through
							// showMessage.
							if(response.body()?.code == 500100) {
								response.body()?.error?.let { it1 ->
									ToastUtils.showMessage(
										it1
									)
								}
							}
							callback?.invoke(false, null)
						}
					}
				}
				onFailure { _, _ ->
					MainThread.runDelayedOnMain {
						callback?.invoke(false, null)
					}
				}
			}
	}

	fun getAvatarList(language: String, roomId: Int, current_page: Int, perPage: Int, gender: String, callback: ((Boolean, AvatarListBean?) -> Unit)?) {
		RetrofitClient.service.create(LiveRoomApi::class.java)
			.getVideoList(language, roomId, current_page, perPage, gender = gender).async {
				setOnResult { success, response ->
					MainThread.runDelayedOnMain {
						if(success) {
							callback?.invoke(true, response.data)
						}
					}
				}
			}
	}

	fun sendLoveMessage(memberId: String?, callId: String?, id: String?, callback: ((Boolean, Any?) -> Unit)?) {
		// All three ids must be non-empty; each check fails with (false, null) at once, before any
		// request.
		if(TextUtils.isEmpty(memberId)) {
			callback?.invoke(false, null)
			return
		}
		if(TextUtils.isEmpty(callId)) {
			callback?.invoke(false, null)
			return
		}
		if(TextUtils.isEmpty(id)) {
			callback?.invoke(false, null)
			return
		}
		RetrofitClient.service.create(LiveRoomApi::class.java).sendLoveMessage(memberId!!, callId!!, id!!).async {
			setOnResult { success, response ->
				if(success) {
					MainThread.runDelayedOnMain {
						callback?.invoke(true, response.data)
					}
				} else {
					// On failure the Any? payload is a VideoRoom whose error field holds the
					// reason, both for server failures and for network errors.
					val videoRoom = VideoRoom()
					videoRoom.error = response.error
					MainThread.runDelayedOnMain {
						callback?.invoke(false, videoRoom)
					}
				}
			}
			setOnError {
				val apiResult = ApiResult()
				apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
				val videoRoom = VideoRoom()
				videoRoom.error = apiResult.error
				MainThread.runDelayedOnMain {
					callback?.invoke(false, videoRoom)
				}
			}
		}
	}

	fun hangUpVideoCall(roomId: String?, liveId: String?, targetId: String?, source: String?, callback: ((Boolean, Any?) -> Unit)?) {
		LiveRoomManager.logger.d("LiveRepository", "hangUpVideoCall :: roomId = $roomId, liveId = $liveId")
		// Both ids are required; if either is empty no request is sent and the callback is invoked
		// at once with false.
		if(!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(liveId)) {
			RetrofitClient.service.create(LiveRoomApi::class.java)
				.hangUp(liveId!!, roomId!!, targetId, source).async {
					setOnResult { success, response ->
						MainThread.runDelayedOnMain {
							if (success) {
								callback?.invoke(true, response.data)
							} else {
								callback?.invoke(false, null)
							}
						}
					}
					setOnError {
						val apiResult = ApiResult()
						apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), it)
						MainThread.runDelayedOnMain {
							callback?.invoke(false, null)
						}
					}
				}
		} else {
			callback?.invoke(false, "null")
		}
	}

	fun getAnchorLimitTips(auto: Boolean, callback: ((Boolean, Int?, AnchorLimitTips?) -> Unit)?) {
		// The request sets the auto-match switch, sending 1 for true and 0 for false. Success
		// passes no data, a server failure passes its code and an AnchorLimitTips body, and a
		// network error passes nulls after logging and reporting.
		RetrofitClient.service.create(LiveRoomApi::class.java).setAutoMatchStatus(value = if (auto) 1 else 0).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain {
					if(success) {
						callback?.invoke(true, null, null)
					} else {
						callback?.invoke(false, response.code, response.data)
					}
				}
			}
			setOnError {
				it.printStackTrace()
				LiveRoomManager.logger.e("LiveRepository", "onFailure ::  " + it.message)
				ErrorReporter.report(CommonUtils.getAppContext(), it)
				MainThread.runDelayedOnMain {
					callback?.invoke(false, null, null)
				}
			}
		}
	}

	fun reportError(liveId: String?, targetId: String?, error: String?, callback: ((Boolean, Any?) -> Unit)?) {
		// The server's success flag and data are passed through unchanged on the main thread, so
		// data is forwarded even when success is false; the next two senders follow the same
		// pattern.
		RetrofitClient.service.create(LiveRoomApi::class.java).reportError(liveId, targetId, error).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null) }
			}
		}
	}

	fun sendChatMessage(type: Int, number: Int?, message: String?, extra: String? = null, callback: ((Boolean, Any?) -> Unit)?) {
		RetrofitClient.service.create(LiveRoomApi::class.java).sendChatMessage(type, number, message, extra).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null) }
			}
		}
	}

	fun sendTextMessage(message: String?, messageType: Int?, messageTextExt: String?, callback: ((Boolean, Any?) -> Unit)?) {
		RetrofitClient.service.create(LiveRoomApi::class.java).sendTextMessage(message, messageType, messageTextExt).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null) }
			}
		}
	}

	fun sendLiveEvent(eventName: String?, roomId: Int) {
		// Fire-and-forget: no handler is set, so the outcome is not observed.
		RetrofitClient.service.create(LiveRoomApi::class.java).sendLiveEvent(eventName, roomId).async {
		}
	}

	fun fetchUserStatus(liveId: Int, callback: ((Boolean) -> Unit)?) {
		// Only the success flag is forwarded, and it is posted to the main thread.
		RetrofitClient.service.create(LiveRoomApi::class.java).fetchUserStatus(liveId).async {
			setOnResult { success, _ ->
				MainThread.runDelayedOnMain { callback?.invoke(success) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false) }
			}
		}
	}

	/**
	 * Tells the server that entering the room of [liveId] failed on this side, and why.
	 */
	fun reportEnterRoomFail(type: Int, comeFrom: Int?, targetId: String?, traceId: String?, liveId: String?, reason: String) {
		// Fire-and-forget: no handler is set, so the report's outcome is not observed.
		RetrofitClient.service.create(LiveRoomApi::class.java).reportEnterRoomFail(type, comeFrom, targetId, traceId, liveId, reason).async {
		}
	}
	/** The caller reminds the called member of the ringing call (the waiting page's retry). */
	fun sendInviteMessage(mode: Int, scene: Int, message: String?, source: String?, callback: ((Boolean, Any?) -> Unit)?) {
		// Success and data are forwarded as received, posted to the main thread.
		RetrofitClient.service.create(LiveRoomApi::class.java).sendInviteMessage(mode, scene, message, source).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null) }
			}
		}
	}

	/** The invited member joins the call of [targetId]; the callback gets the room and the answer's code. */
	fun joinLiveRoom(mode: Int, source: Int, targetId: String?, scene: Int, wallInfo: String? = null, liveKey: String? = null, callback: ((Boolean, VideoRoom?, Int?) -> Unit)?) {
		RetrofitClient.service.create(LiveRoomApi::class.java).joinLiveRoom(mode, source, targetId, scene, wallInfo, liveKey).async {
			setOnResult { success, response ->
				if (!success && !TextUtils.isEmpty(response.error)) {
					ToastUtils.showToast(response.error)
				}
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data, response.code) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null, null) }
			}
		}
	}

	fun updateLiveState(id: Int) {
		// Fire-and-forget, with no result handling.
		RetrofitClient.service.create(LiveRoomApi::class.java).updateLiveState(id).async {
		}
	}

	fun sendNotice(message: String?, type: Int, liveKey: String?, callback: ((Boolean, Any?) -> Unit)?) {
		// Passes the server's success flag and data unchanged through the main thread.
		RetrofitClient.service.create(LiveRoomApi::class.java).sendNotice(message, type, liveKey).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null) }
			}
		}
	}

	fun enterLiveRoom(id: Int, scene: Int, message: String?, wallInfo: String?, liveKey: String?, callback: ((Boolean, VideoRoom?, Int?) -> Unit)?) {
		// The same forwarding as joinLiveRoom but with no toast, so showing the failure text is
		// left to the caller.
		RetrofitClient.service.create(LiveRoomApi::class.java).enterLiveRoom(id, scene, message, wallInfo, liveKey).async {
			setOnResult { success, response ->
				MainThread.runDelayedOnMain { callback?.invoke(success, response.data, response.code) }
			}
			setOnError {
				MainThread.runDelayedOnMain { callback?.invoke(false, null, null) }
			}
		}
	}
}
