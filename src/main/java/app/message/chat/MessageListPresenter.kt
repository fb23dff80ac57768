/*
 * Turns stored chat messages into MessageUIBean lists for a MessageListViewModel and forwards
 * reads, deletes and sends to the message layer. History and older pages are read on the io
 * scheduler and mapped through MessageUiMapper. updateShowTimes then sets their showTime flags
 * before they are posted to viewModel.messages or viewModel.newMessages. Each item's flag comes
 * from comparing its dateTime with the next item's, and the last item always shows its time.
 */
package app.message.chat

import android.annotation.SuppressLint
import com.core.common.bean.member.Member
import com.garsavo.bean.MessageUIBean
import com.garsavo.database.bean.MsgBean
import com.garsavo.msg.bean.MsgBeanImpl
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.im2.MessageCrypto
import sender.MessageDbManager
import messageui.MessageUiMapper
import messaging.MessageListViewModel
import msg.conversation.MessageRepository
import msg.conversation.MessageService

class MessageListPresenter(val viewModel: MessageListViewModel) {

    fun createImageMessage(member: Member?): MessageUIBean? {
        val bean = MsgBean()
        bean.sub_type = "ImageDef"
        bean.send_uid = member?.id
        bean.created_at = System.currentTimeMillis()
        // The bean is built either way, but with no member the method returns null.
        return if(member == null) null else MessageUiMapper.convert(bean)
    }

    @SuppressLint("CheckResult")
    fun loadHistory(conversationId: String?) {
        MessageService.queryHistory(conversationId)
            .map { list: List<MsgBean> ->
                list.map { msg -> msg.newMsg() }
                    .map { impl ->
                        MessageCrypto.decryptMessage(impl.data)
                        impl
                    }
            }
            .map { msg: List<MsgBeanImpl> ->
                msg.map { impl ->
                    MessageUiMapper.convert(impl.data)
                }
            }
            .map { result: List<MessageUIBean> ->
                updateShowTimes(result)
                result
            }
            .subscribeOn(Schedulers.io())
            .subscribe ({
                // postValue is used because this runs on an io thread; on error nothing is posted.
                viewModel.messages.postValue(it)
            }, {
            })
    }

    @SuppressLint("CheckResult")
    fun loadMoreMessages(conversationId: String?, dataList: MutableList<MessageUIBean>) {
        // Smallest seq_id among the loaded messages, skipping those with seq_id 0; -1 if none
        val minSeqId = dataList.filter { it.rawMsg?.seq_id != 0 }
            .map { it.rawMsg?.seq_id ?: 0 }
            .minOrNull() ?: -1

        MessageRepository().queryMessages(conversationId, minSeqId) { messages ->
            Observable.create<List<MessageUIBean>> { emitter ->
                emitter.onNext(messages.map { impl -> MessageUiMapper.convert(impl.data) })
                emitter.onComplete()
            }.map { result: List<MessageUIBean> ->
                updateShowTimes(result)
                result
            }.subscribeOn(Schedulers.io())
                .subscribe(
                { uiList -> viewModel.newMessages.postValue(uiList) },
                { }
            )
        }
    }

    /**
     * For three items the loop sets item 0 from dates 0 and 1, then item 1 from dates 1 and 2,
     * then item 2 to true. A single item is set to true, and an empty list is left alone.
     */
    private fun updateShowTimes(result: List<MessageUIBean>) {
        val size = result.size
        for (i in 0 until size) {
            val j = i + 1
            if (j < size) {
                val preBean = result[i]
                val nextBean = result[j]
                preBean.showTime = MessageUiMapper.needShowTime(preBean.dateTime, nextBean.dateTime)
                if (j == size - 1) {
                    nextBean.showTime = true
                }
            } else {
                if (size == 1) {
                    result[0].showTime = true
                }
                break
            }
        }
    }

    /** Recomputes the time labels of the listed messages (pull to refresh of the customer-service chat). */
    fun markShowTimesOnList(conversationId: String?, list: MutableList<MessageUIBean>) {
        updateShowTimes(list)
    }

    /**
     * Only the first item is recomputed, against the second; the others keep their flags. A single
     * item is set to true, and an empty list is untouched.
     */
    fun updateFirstShowTime(result: MutableList<MessageUIBean>) {
        val size = result.size
        if (size > 1) {
            val dd = result[0]
            val ee = result[1]
            dd.showTime = MessageUiMapper.needShowTime(dd.dateTime, ee.dateTime)
        } else if (size == 1) {
            result[0].showTime = true
        }
    }

    fun clearLocalMessages(id: String?) {
        MessageDbManager.deleteByConversation(id)
    }

    @SuppressLint("CheckResult")
    fun markMessageRead(conversation: String?, seqId: Int) {
        // The result and any error are ignored; the request only runs on the io scheduler.
        MessageService.markRead(conversation, seqId)
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            })
    }

    fun sendRawMessage(subType: String?, contentType: String?, content: String?, msgId: String? = "") {
        MessageDbManager.sendMessage(subType, contentType, content, msgId)
    }
}
