/*
 * Holds the state of one moment's detail screen: the moment itself, a flat list of top-level
 * comments with their nested replies, and one VersionedLiveData flag per UI event. Each action
 * calls MomentRepository with a callback. That callback edits commentItems or the passed-in item
 * in place and then posts a flag, so observers re-read the shared objects rather than receiving
 * the data in the flag. setMomentId must run before any request, because every request reads
 * momentId. setReplyBean must run before postReply, which takes its target ids and list position
 * from it.
 */
package app.moment.comment

import android.text.TextUtils
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.commom.EventFollowBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import com.core.common.utils.ToastUtils
import com.quararo.moment.data.EventRefreshComment
import com.quararo.moment.data.MomentDeleteRequest
import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.data.PushCommentRequest
import com.quararo.moment.data.ReplyCommentBean
import lifecycle.bus.VersionedLiveData
import base.BaseViewModel
import moment.MomentRepository
import eventbus.EventBusHelper
import app.moment.R
import text.StringUtils

class CommentViewModel : BaseViewModel() {

    /**
     * Replaced only when a loaded page contains at least one comment, so an empty page keeps the
     * previous cursor.
     */
    private var lastId: String? = null // 分页用的last_id

    /**
     * Target of the next reply: postReply reads its commentId, replyId and pos.
     */
    private var replyBean: ReplyCommentBean? = null

    private var moment: MomentListItem? = null

    /**
     * Top-level comments in display order; postComment and mergeComment insert new entries at
     * index 0, and reply lists inside entries are mutated in place.
     */
    val commentItems: ArrayList<CommentListItem> = ArrayList()

    val hasMore = VersionedLiveData<Boolean>()

    val refreshing = VersionedLiveData<Boolean>()

    /**
     * Posted false when commentItems is empty and true when it holds any comment.
     */
    val emptyState = VersionedLiveData<Boolean>()

    /**
     * Carries the index of the commentItems entry whose fields or replies were just changed in
     * place.
     */
    val scrollPosition = VersionedLiveData<Int>()

    val commentsAdded = VersionedLiveData<Boolean>()

    val commentPosted = VersionedLiveData<Boolean>()

    val commentPushed = VersionedLiveData<Boolean>()

    val momentLoaded = VersionedLiveData<Boolean>()

    val deleteSucceeded = VersionedLiveData<Boolean>()

    private var momentId: Int? = null

    //加载朋友圈评论
    fun fetchComments(forceRefresh: String? = null) {
        // A null forceRefresh marks the first page: only then is the loading flag raised and, on
        // success, the list cleared, so later pages append.
        if (isFirstPage(forceRefresh)) {
            loadingState().postValue(true)
        }
        MomentRepository.loadMomentDetail(momentId, forceRefresh){ isSuccess, momentInfo ->
            loadingState().postValue(false)
            if (isSuccess) {
                // Every successful load replaces the cached moment, including on later pages.
                moment = momentInfo
                momentLoaded.postValue(true)
                if (isFirstPage(forceRefresh)){
                    commentItems.clear()
                }
                if (momentInfo != null && momentInfo.comment_items != null && !momentInfo.comment_items.isEmpty()) {
                    commentItems.addAll(momentInfo.comment_items)
                    commentsAdded.postValue(true)
                    lastId = momentInfo.last_id
                    // True only when is_over is exactly FALSE; a null is_over counts as no more
                    // pages.
                    hasMore.postValue(java.lang.Boolean.FALSE == momentInfo.is_over)
                } else {
                    hasMore.postValue(false)
                }
                if (commentItems.isEmpty()) {
                    emptyState.postValue(false)
                } else {
                    emptyState.postValue(true)
                }
            }
            // Posted after every load, whether it succeeded or failed.
            refreshing.postValue(true)
        }
    }

    //获取分页用的last_id
    fun getLastId() = lastId

    fun getReplyBean() = replyBean

    fun getMoment() = moment

    //判断是否是加载第一页
    fun isFirstPage(forceRefresh: String?) = forceRefresh == null

    //给评论点赞,给评论点赞 or 取消赞
    fun likeComment(clickedComment: CommentListItem, position: Int) {
        val request = MomentLikeRequest()
        request.moment_id = momentId
        request.comment_id = clickedComment.comment_id
        // Inverts the current state; a null is_liked counts as not liked, so the request asks to
        // like.
        request.is_like = clickedComment.is_liked != true
        MomentRepository.likeMoment(request){ isSuccess, commentInfo ->
            if (isSuccess) {
                // The server's values overwrite the local ones; a null response body sets both
                // fields to null.
                clickedComment.is_liked = commentInfo?.is_liked
                clickedComment.liked_count = commentInfo?.liked_count
                scrollPosition.postValue(position)
            }
        }
    }

    //删除动态请求
    fun deleteMoment() {
        val request = MomentDeleteRequest()
        request.moment_id = momentId
        // Only momentId is sent; on failure the server message is shown as a toast.
        MomentRepository.deleteMoment(request){ isSuccess, msg ->
            if (isSuccess) {
                deleteSucceeded.postValue(true)
            } else {
                ToastUtils.showShortToast(msg)
            }
        }
    }

    //朋友圈点赞
    fun likeMoment(clickedMoment: MomentListItem) {
        val request = MomentLikeRequest()
        request.moment_id = momentId
        // The id sent is momentId, not an id read from clickedMoment; the like toggle works as in
        // likeComment.
        request.is_like = clickedMoment.is_liked != true
        MomentRepository.likeMoment(request){ isSuccess, momentInfo ->
            if (isSuccess) {
                clickedMoment.is_liked = momentInfo?.is_liked
                clickedMoment.liked_count = momentInfo?.liked_count
                likedMoment.postValue(true)
            }
        }
    }

    /**
     * Declared below its first use but initialised with the other properties at construction,
     * before any repository callback can post to it.
     */
    val likedMoment = VersionedLiveData<Boolean>()

    //发布朋友评论请求
    fun postComment(comment: String?) {
        loadingState().postValue(true);
        val request = PushCommentRequest()
        request.moment_id = momentId
        request.comment = comment
        MomentRepository.pushComment(request){ isSuccess, commentBean, errormsg ->
            loadingState().postValue(false);
            if (isSuccess) {
                if (commentBean != null) {
                    val commentInfo = commentBean.comment_info
                    if (commentInfo != null) {
                        // The new comment is prepended, and emptyState goes to true because the
                        // list is now non-empty.
                        commentItems.add(0, commentInfo)
                        commentsAdded.postValue(true)
                        emptyState.postValue(true)
                    }
                }
                // Both flags and the success toast fire on every success, even when the response
                // held no comment_info.
                commentPosted.postValue(true)
                ToastUtils.showShortToast(CommonUtils.getAppContext().getString(R.string.comment_success))
                commentPushed.postValue(true)
                // EventRefreshComment is posted only when the server returned comment_count,
                // carrying momentId with the new count.
                commentBean?.comment_count?.let { EventRefreshComment(momentId, it) }
                    ?.let { EventBusHelper.post(it) }

            } else {
                // Falls back to a generic string resource when the server sent no error text.
                if (!StringUtils.isEmpty(errormsg)) {
                    ToastUtils.showShortToast(errormsg)
                } else {
                    ToastUtils.showShortToastResId(R.string.request_failed)
                }
            }
        }
    }

    //提交回复评论
    fun postReply(reply: String?) {
        loadingState().postValue(true);
        val request = PushCommentRequest()
        request.moment_id = momentId
        // A null replyBean leaves comment_id and reply_id null, so the request carries no reply
        // target.
        request.comment_id = replyBean?.commentId
        request.reply_id = replyBean?.replyId
        request.comment = reply
        MomentRepository.pushComment(request){ isSuccess, commentBean, errormsg ->
            loadingState().postValue(false);
            if (isSuccess) {
                var commentItem: CommentListItem? //父评论
                val replySubject : CommentListItem? = commentBean?.comment_info
                if (replySubject != null) {

                    //点主评论
                    val pos = replyBean?.pos
                    // Without pos the reply is still sent but no local list changes.
                    if (pos != null) {
                        commentItem = ListUtils.getItem(commentItems, pos)
                        //回复主评论且该主评论尚未展开时，加载二级评论


                        if (replyBean?.replyId == null && commentItem != null && !commentItem.hasExpand) {
                            loadSecondComments(pos)
                        } else {
                            // Example: pos 3 with replyId set creates an empty reply list if
                            // needed, puts the first of the returned second_items at index 0 of
                            // commentItems[3].second_items, copies the server's reply_count, marks
                            // the comment expanded and posts 3.
                            if (commentItem?.second_items.isNullOrEmpty() && commentItem != null) {
                                commentItem.second_items = java.util.ArrayList()
                            }
                            val replyItems = replySubject.second_items
                            if (replyItems != null && replyItems.size > 0 && commentItem != null) {
                                commentItem.second_items?.add(0, replyItems[0])
                            }
                            commentItem?.reply_count = replySubject.reply_count
                            commentItem?.hasExpand = true
                            scrollPosition.postValue(pos)
                        }

                    }
                }

                commentPosted.postValue(true)
                ToastUtils.showShortToast(CommonUtils.getAppContext().getString(R.string.comment_success))
            } else {
                if (!StringUtils.isEmpty(errormsg)) {
                    ToastUtils.showShortToast(errormsg)
                } else {
                    ToastUtils.showShortToastResId(R.string.request_failed)
                }
            }
        }
    }

    fun setMomentId(momentId: Int?) {
        this.momentId = momentId
    }

    fun setReplyBean(replyBean: ReplyCommentBean?) {
        this.replyBean = replyBean
    }

    //合并评论
    fun mergeComment(msgBean: CommentListItem) {
        // If msgBean's comment_id matches a top-level comment, only the first of
        // msgBean.second_items is merged into that comment as a reply; if no entry matches,
        // msgBean itself is prepended as a new top-level comment.
        try {
            var fatherComment = false
            commentItems.forEachIndexed { index, itemdata ->
                //先找到回复对应的父评论
                if (itemdata.comment_id == msgBean.comment_id) {
                    val newItems = msgBean.second_items
                    if (null != newItems && newItems.size > 0) {
                        //如果父评 已经展开
                        if (!itemdata.second_items.isNullOrEmpty()) {
                            var isHave = false
                            val secondItems = itemdata.second_items
                            if (null != secondItems) {
                                for (secondData in secondItems) {
                                    //判断有没有这个评论
                                    if (secondData.comment_id == newItems.get(0).comment_id) {
                                        isHave = true
                                        break
                                    }
                                }
                            }
                            if (!isHave) {
                                itemdata.second_items?.add(0, newItems.get(0))
                                scrollPosition.postValue(index)
                            }
                        } else {
                            itemdata.second_items = arrayListOf()
                            itemdata.second_items?.add(0, newItems.get(0))
                            // The parent had no replies listed locally, so this one is added to
                            // its existing count.
                            itemdata.reply_count = (itemdata.reply_count ?: 0) + 1
                            scrollPosition.postValue(index)
                        }
                    }
                    // Set on any match, even when msgBean carries no replies, so such a message
                    // changes nothing instead of being added as a second top-level copy.
                    fatherComment = true
                }
            }
            if (!fatherComment) {
                commentItems.add(0, msgBean)
                commentsAdded.postValue(true)
                emptyState.postValue(true)
            }
        } catch (e: Exception) {
        }
    }

    //关注作者
    fun followAuthor(moment: MomentListItem) {
        // Any error text is shown, even on success; on success the moment is marked followed
        // locally and EventFollowBean announces the change.
        MomentRepository.getFollowState(moment.member_info?.id){
            isSuccess, errormsg, followBean ->
            if (!TextUtils.isEmpty(errormsg)) {
                ToastUtils.showShortToast(errormsg)
            }
            if (isSuccess) {
                ToastUtils.showShortToastResId(R.string.follow_success)
                moment.is_follow = true
                EventBusHelper.post(EventFollowBean(moment.member_info?.id, true))
            }
        }
    }

    /**
     * Applies a fetched reply page to parent v. showExpand is true only when is_over is exactly
     * FALSE. A non-null second_items in the response replaces v's replies rather than appending to
     * them. On failure only the loading flag is cleared.
     */
    private fun applyCommentPage(v: CommentListItem?, position: Int, result: Boolean, res: CommentListItem?) {
        loadingState().postValue(false)
        if (result && res != null) {
            v?.showExpand = java.lang.Boolean.FALSE == res.is_over
            v?.last_id = res.last_id
            v?.reply_count = res.reply_count
            val subItems = res.second_items
            if (subItems != null) {
                // The replace is skipped if v has no list, but loadSecondComments creates one
                // before sending the request.
                v?.second_items?.clear()
                v?.second_items?.addAll(subItems)
            }
            v?.hasExpand = true
            scrollPosition.postValue(position)
        }
    }

    /**
     * A null position does nothing; otherwise a null or empty reply list on the item is swapped
     * for a fresh ArrayList before the request.
     */
    fun loadSecondComments(position: Int?) {
        if (position != null) {
            val item = ListUtils.getItem(commentItems, position)
            if (item?.second_items.isNullOrEmpty()) {
                item?.second_items = ArrayList()
            }
            loadingState().postValue(true)
            MomentRepository.loadCommentDetail(item?.comment_id, ""){ isSuccess, res -> applyCommentPage(item, position, isSuccess, res) }
        }
    }

    companion object
}
