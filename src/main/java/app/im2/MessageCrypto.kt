/*
 * Wraps MemberUidConverter to encrypt and decrypt message text. Encrypted text gets a fixed suffix
 * marker, so marked text is not encrypted again and unmarked text is decrypted only on request.
 * The message and conversation variants change the bean's content and encryption_type in place.
 * The string variants return the input when the converter yields null, and encryption also does so
 * when it yields an empty string.
 */
package app.im2

import app.util.MemberUidConverter
import com.garsavo.database.bean.ConversationBean
import com.garsavo.database.bean.MsgBean
import logging.LogHolder

object MessageCrypto {
    private val TAG = MessageCrypto::class.java.simpleName
    private var encryptionTypes: Set<String> = setOf("A")

    fun encryptWithSuffix(content: String): String {
        LogHolder.logger.debug("contentEncryptWithSuffix", "加密前： $content")
        // 已有加密标记，直接返回
        if (content.endsWith("_agju")) return content

        val uidResult = MemberUidConverter.encrypt(content, MemberUidConverter.UidType.MEMBER)
        LogHolder.logger.debug("contentEncryptWithSuffix", "加密后： $uidResult")
        // A null or empty converter result returns the input without the marker, so it is not
        // later taken for encrypted text.
        if (uidResult?.isNotEmpty() == true) {
            return uidResult + "_agju"
        }
        return content
    }

    fun encryptMessage(msg: MsgBean) {
        // encryption_type becomes "AES" even when the content is null, already marked, or the
        // converter fails.
        msg.encryption_type = "AES"
        val content = msg.content
        if (content != null && !content.endsWith("_agju")) {
            val uidResult = MemberUidConverter.encrypt(content, MemberUidConverter.UidType.MEMBER)
            if (uidResult?.isNotEmpty() == true) {
                msg.content = uidResult + "_agju"
            }
        }
    }

    /**
     * Adds no marker, so decryptWithSuffix leaves the output alone; decryptContent is the matching
     * reverse.
     */
    fun encryptContent(content: String): String {
        val contentEncryptResult = MemberUidConverter.encrypt(content, MemberUidConverter.UidType.MEMBER)
        return if (contentEncryptResult?.isNotEmpty() == true) contentEncryptResult else content
    }

    fun decryptWithSuffix(content: String): String {
        if (!content.endsWith("_agju")) return content

        // indexOf finds the first occurrence of the marker, so only the text before it is
        // decrypted.
        val endIndex = content.indexOf("_agju")

        val srcText = content.substring(0, endIndex)

        val decryptText = MemberUidConverter.decrypt(srcText, MemberUidConverter.UidType.MEMBER)
        // A null decryption returns the whole input, marker included.
        return decryptText ?: content
    }

    fun decryptMessage(msg: MsgBean) {
        val content = msg.content ?: return
        if (content.endsWith("_agju")) {
            val endIndex = content.indexOf("_agju")
            val srcText = content.substring(0, endIndex)

            val decryptText = MemberUidConverter.decrypt(srcText, MemberUidConverter.UidType.MEMBER)
            if (decryptText != null) {
                // The result no longer ends with the marker, and "UNKNOW" is not in
                // encryptionTypes, so a second call leaves the message alone.
                msg.content = decryptText
                msg.encryption_type = "UNKNOW"
            }

            return
        }
        // Unmarked content is decrypted only when encryption_type is in encryptionTypes, which
        // holds just "A". For example, an unmarked message typed "AES" is left unchanged.
        if (encryptionTypes.contains(msg.encryption_type)) {
            val content = MemberUidConverter.decrypt(content, MemberUidConverter.UidType.MEMBER)
            if (content != null) {
                LogHolder.logger.info(TAG, "msg.getText()?.decrypt = $content")
                msg.content = content
                msg.encryption_type = "UNKNOW"
            }
        }

    }

    /**
     * Applies the same marker handling as decryptMessage to the preview. Unmarked previews are
     * never decrypted.
     */
    fun decryptConversationPreview(data: ConversationBean) {
        val preview = data.preview
        preview?.let {
            if (preview.endsWith("_agju")) {
                val endIndex = preview.indexOf("_agju")
                val srcText = preview.substring(0, endIndex)
                val decryptText = MemberUidConverter.decrypt(srcText, MemberUidConverter.UidType.MEMBER)
                if (decryptText != null) {
                    data.preview = decryptText
                    data.encryption_type = "UNKNOW"
                }
            }
        }
    }

    fun decryptContent(content: String): String {
        val decrypted = MemberUidConverter.decrypt(content, MemberUidConverter.UidType.MEMBER)
        return decrypted ?: content
    }
}
