package anchor

import androidx.lifecycle.MutableLiveData

/**
 * Live data of the member's own anchor state for the screens that observe it: the party room
 * reports 1 while its owner streams in live-room mode and 0 when the room page goes.
 */
object LiveDataHolder {

    /** (source, status, room type) of the last update. */
    val anchorStatus = MutableLiveData<Triple<Int, Int, Int>>()

    fun updateAnchorStatus(source: Int, status: Int, roomType: Int) {
        anchorStatus.postValue(Triple(source, status, roomType))
    }
}
