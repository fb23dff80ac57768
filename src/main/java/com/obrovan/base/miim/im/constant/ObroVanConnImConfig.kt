package com.obrovan.base.miim.im.constant

/** The long-link settings (JSON in the IM auth answer): address, timings, encryption and sync switches. */
class ObroVanConnImConfig {
    var domain: String? = null
    var backupDomain: String? = null
    var port: Int? = null
    var ports: IntArray? = null
    var heartBeatGap: Int? = null
    var pullOfflineGap: Long? = null
    var inboxTTL: Long? = null
    var minBoxSeqId: Long? = null
    var isEncrypt: Boolean? = null
    var isZip: Boolean? = null
    var isConversation: Boolean? = null
    var isPullHistory: Boolean? = null
    var isShowNotifyHistory: Boolean? = null
    var disableDns: Boolean? = null
}
