/*
 * Holds LiveData streams for a message list and forwards errors reported through MessageService
 * into errorMessage.
 */
package messaging

import androidx.lifecycle.ViewModel
import com.garsavo.bean.MessageUIBean
import lifecycle.bus.VersionedLiveData
import msg.conversation.MessageService

class MessageListViewModel : ViewModel() {

    val messages = VersionedLiveData<List<MessageUIBean>>()
    val newMessages = VersionedLiveData<List<MessageUIBean>>()
    val errorMessage = VersionedLiveData<String>()

    fun fetchMessages() {
        // postValue lets this error callback run on any thread.
        MessageService.observeErrors { err -> postErrorMessage(err) }
    }

    private fun postErrorMessage(error: String?) {
        errorMessage.postValue(error)
    }
}
