package model

/** A chat room the IM client knows of. */
class RoomInfo(val roomId: String? = null)
