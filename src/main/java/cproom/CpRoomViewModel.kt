package cproom

import androidx.lifecycle.ViewModel

/**
 * ViewModel of the CP room, scoped to CpLiveFragment; the room's state lives in LiveBaseViewModel
 * and LiveMemberViewModel, so this one holds nothing of its own.
 */
class CpRoomViewModel : ViewModel()
