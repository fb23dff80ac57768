/*
 * Pairs each chat source with a tracking value and a description; PARTY and VOICE share one
 * description.
 */
package app.pay.tracking

enum class ChatSourceType(val value: String, val des: String) {
    MY_PAGE("my_page", "我的"),
    CHAT("chat", "会话消息"),
    VIDEO("video", "视频"),
    AUDIO("audio", "语音"),
    PARTY("party", "语音房"),
    VOICE("voice", "语音房"),
    LIVE("live", "秀场")

}
