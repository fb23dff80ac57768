/*
 * Lists room kinds, each with the string identifier held in value, which is declared as a var.
 */
package chat

// 房间类型
enum class RoomType(var value: String){
    CONVERSATION("conversation"),
    LIVEROOM_VIDEO("video_room_1v1"),
    LIVEROOM_AUDIO("1v1_audio_room"),
    PARTY_ROOM("party_room"),
    VOICE_ROOM("voice_room"),
    SHOW_ROOM("show_room"),
    LADO_VOICE_ROOM("lado_voice_room"),
    CHAT_ROOM("chat_room"),
}
