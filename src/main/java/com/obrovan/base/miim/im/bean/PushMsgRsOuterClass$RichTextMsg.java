package com.obrovan.base.miim.im.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 *
 *
 * <pre>
 * 富文本消息
 * </pre>
 *
 * Protobuf type {@code RichTextMsg}
 */
public final class PushMsgRsOuterClass$RichTextMsg
        extends GeneratedMessageLite<PushMsgRsOuterClass$RichTextMsg, PushMsgRsOuterClass$RichTextMsg.Builder>
        implements PushMsgRsOuterClass$RichTextMsgOrBuilder {
    private PushMsgRsOuterClass$RichTextMsg() {
        title_ = "";
        content_ = "";
        sound_ = "";
        links_ = emptyProtobufList();
        msgName_ = "";
        titleKey_ = "";
        contentKey_ = "";
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;

    /**
     * <pre>
     * 消息标题
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    @Override
    public String getTitle() {
        return title_;
    }

    /**
     * <pre>
     * 消息标题
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <pre>
     * 消息标题
     * </pre>
     *
     * <code>string title = 1;</code>
     *
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }

    /**
     * <pre>
     * 消息标题
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <pre>
     * 消息标题
     * </pre>
     *
     * <code>string title = 1;</code>
     *
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int CONTENT_FIELD_NUMBER = 2;
    private String content_;

    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>string content = 2;</code>
     */
    @Override
    public String getContent() {
        return content_;
    }

    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>string content = 2;</code>
     */
    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(content_);
    }

    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>string content = 2;</code>
     *
     * @param value The content to set.
     */
    private void setContent(
            String value) {
        value.getClass();

        content_ = value;
    }

    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>string content = 2;</code>
     */
    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }

    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>string content = 2;</code>
     *
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();

    }

    public static final int SOUND_FIELD_NUMBER = 3;
    private String sound_;

    /**
     * <pre>
     * 消息提示音
     * </pre>
     *
     * <code>string sound = 3;</code>
     */
    @Override
    public String getSound() {
        return sound_;
    }

    /**
     * <pre>
     * 消息提示音
     * </pre>
     *
     * <code>string sound = 3;</code>
     */
    @Override
    public ByteString getSoundBytes() {
        return ByteString.copyFromUtf8(sound_);
    }

    /**
     * <pre>
     * 消息提示音
     * </pre>
     *
     * <code>string sound = 3;</code>
     *
     * @param value The sound to set.
     */
    private void setSound(
            String value) {
        value.getClass();

        sound_ = value;
    }

    /**
     * <pre>
     * 消息提示音
     * </pre>
     *
     * <code>string sound = 3;</code>
     */
    private void clearSound() {

        sound_ = getDefaultInstance().getSound();
    }

    /**
     * <pre>
     * 消息提示音
     * </pre>
     *
     * <code>string sound = 3;</code>
     *
     * @param value The bytes for sound to set.
     */
    private void setSoundBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sound_ = value.toStringUtf8();

    }

    public static final int LINKS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<PushMsgRsOuterClass$Link> links_;

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    @Override
    public List<PushMsgRsOuterClass$Link> getLinksList() {
        return links_;
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    public List<? extends PushMsgRsOuterClass$LinkOrBuilder>
    getLinksOrBuilderList() {
        return links_;
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    @Override
    public int getLinksCount() {
        return links_.size();
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    @Override
    public PushMsgRsOuterClass$Link getLinks(int index) {
        return links_.get(index);
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    public PushMsgRsOuterClass$LinkOrBuilder getLinksOrBuilder(
            int index) {
        return links_.get(index);
    }

    private void ensureLinksIsMutable() {
        Internal.ProtobufList<PushMsgRsOuterClass$Link> tmp = links_;
        if (!tmp.isModifiable()) {
            links_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    private void setLinks(
            int index, PushMsgRsOuterClass$Link value) {
        value.getClass();
        ensureLinksIsMutable();
        links_.set(index, value);
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    private void addLinks(PushMsgRsOuterClass$Link value) {
        value.getClass();
        ensureLinksIsMutable();
        links_.add(value);
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    private void addLinks(
            int index, PushMsgRsOuterClass$Link value) {
        value.getClass();
        ensureLinksIsMutable();
        links_.add(index, value);
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    private void addAllLinks(
            Iterable<? extends PushMsgRsOuterClass$Link> values) {
        ensureLinksIsMutable();
        AbstractMessageLite.addAll(
                values, links_);
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    private void clearLinks() {
        links_ = emptyProtobufList();
    }

    /**
     * <pre>
     * 消息链接相关内容
     * </pre>
     *
     * <code>repeated Link links = 4;</code>
     */
    private void removeLinks(int index) {
        ensureLinksIsMutable();
        links_.remove(index);
    }

    public static final int MSGNAME_FIELD_NUMBER = 5;
    private String msgName_;

    /**
     * <pre>
     * 消息名称
     * </pre>
     *
     * <code>string msgName = 5;</code>
     */
    @Override
    public String getMsgName() {
        return msgName_;
    }

    /**
     * <pre>
     * 消息名称
     * </pre>
     *
     * <code>string msgName = 5;</code>
     */
    @Override
    public ByteString getMsgNameBytes() {
        return ByteString.copyFromUtf8(msgName_);
    }

    /**
     * <pre>
     * 消息名称
     * </pre>
     *
     * <code>string msgName = 5;</code>
     *
     * @param value The msgName to set.
     */
    private void setMsgName(
            String value) {
        value.getClass();

        msgName_ = value;
    }

    /**
     * <pre>
     * 消息名称
     * </pre>
     *
     * <code>string msgName = 5;</code>
     */
    private void clearMsgName() {

        msgName_ = getDefaultInstance().getMsgName();
    }

    /**
     * <pre>
     * 消息名称
     * </pre>
     *
     * <code>string msgName = 5;</code>
     *
     * @param value The bytes for msgName to set.
     */
    private void setMsgNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        msgName_ = value.toStringUtf8();

    }

    public static final int TITLEKEY_FIELD_NUMBER = 6;
    private String titleKey_;

    /**
     * <pre>
     * 消息标题对应的key
     * </pre>
     *
     * <code>string titleKey = 6;</code>
     */
    @Override
    public String getTitleKey() {
        return titleKey_;
    }

    /**
     * <pre>
     * 消息标题对应的key
     * </pre>
     *
     * <code>string titleKey = 6;</code>
     */
    @Override
    public ByteString getTitleKeyBytes() {
        return ByteString.copyFromUtf8(titleKey_);
    }

    /**
     * <pre>
     * 消息标题对应的key
     * </pre>
     *
     * <code>string titleKey = 6;</code>
     *
     * @param value The titleKey to set.
     */
    private void setTitleKey(
            String value) {
        value.getClass();

        titleKey_ = value;
    }

    /**
     * <pre>
     * 消息标题对应的key
     * </pre>
     *
     * <code>string titleKey = 6;</code>
     */
    private void clearTitleKey() {

        titleKey_ = getDefaultInstance().getTitleKey();
    }

    /**
     * <pre>
     * 消息标题对应的key
     * </pre>
     *
     * <code>string titleKey = 6;</code>
     *
     * @param value The bytes for titleKey to set.
     */
    private void setTitleKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        titleKey_ = value.toStringUtf8();

    }

    public static final int CONTENTKEY_FIELD_NUMBER = 7;
    private String contentKey_;

    /**
     * <pre>
     * 消息内容对应的key
     * </pre>
     *
     * <code>string contentKey = 7;</code>
     */
    @Override
    public String getContentKey() {
        return contentKey_;
    }

    /**
     * <pre>
     * 消息内容对应的key
     * </pre>
     *
     * <code>string contentKey = 7;</code>
     */
    @Override
    public ByteString getContentKeyBytes() {
        return ByteString.copyFromUtf8(contentKey_);
    }

    /**
     * <pre>
     * 消息内容对应的key
     * </pre>
     *
     * <code>string contentKey = 7;</code>
     *
     * @param value The contentKey to set.
     */
    private void setContentKey(
            String value) {
        value.getClass();

        contentKey_ = value;
    }

    /**
     * <pre>
     * 消息内容对应的key
     * </pre>
     *
     * <code>string contentKey = 7;</code>
     */
    private void clearContentKey() {

        contentKey_ = getDefaultInstance().getContentKey();
    }

    /**
     * <pre>
     * 消息内容对应的key
     * </pre>
     *
     * <code>string contentKey = 7;</code>
     *
     * @param value The bytes for contentKey to set.
     */
    private void setContentKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        contentKey_ = value.toStringUtf8();

    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$RichTextMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$RichTextMsg prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 富文本消息
     * </pre>
     *
     * Protobuf type {@code RichTextMsg}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PushMsgRsOuterClass$RichTextMsg, Builder>
            implements PushMsgRsOuterClass$RichTextMsgOrBuilder {
        // Construct using PushMsgRsOuterClass$RichTextMsg.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 消息标题
         * </pre>
         *
         * <code>string title = 1;</code>
         */
        @Override
        public String getTitle() {
            return instance.getTitle();
        }

        /**
         * <pre>
         * 消息标题
         * </pre>
         *
         * <code>string title = 1;</code>
         */
        @Override
        public ByteString getTitleBytes() {
            return instance.getTitleBytes();
        }

        /**
         * <pre>
         * 消息标题
         * </pre>
         *
         * <code>string title = 1;</code>
         *
         * @param value The title to set.
         */
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        /**
         * <pre>
         * 消息标题
         * </pre>
         *
         * <code>string title = 1;</code>
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }

        /**
         * <pre>
         * 消息标题
         * </pre>
         *
         * <code>string title = 1;</code>
         *
         * @param value The bytes for title to set.
         */
        public Builder setTitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>string content = 2;</code>
         */
        @Override
        public String getContent() {
            return instance.getContent();
        }

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>string content = 2;</code>
         */
        @Override
        public ByteString getContentBytes() {
            return instance.getContentBytes();
        }

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>string content = 2;</code>
         *
         * @param value The content to set.
         */
        public Builder setContent(
                String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>string content = 2;</code>
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>string content = 2;</code>
         *
         * @param value The bytes for content to set.
         */
        public Builder setContentBytes(
                ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息提示音
         * </pre>
         *
         * <code>string sound = 3;</code>
         */
        @Override
        public String getSound() {
            return instance.getSound();
        }

        /**
         * <pre>
         * 消息提示音
         * </pre>
         *
         * <code>string sound = 3;</code>
         */
        @Override
        public ByteString getSoundBytes() {
            return instance.getSoundBytes();
        }

        /**
         * <pre>
         * 消息提示音
         * </pre>
         *
         * <code>string sound = 3;</code>
         *
         * @param value The sound to set.
         */
        public Builder setSound(
                String value) {
            copyOnWrite();
            instance.setSound(value);
            return this;
        }

        /**
         * <pre>
         * 消息提示音
         * </pre>
         *
         * <code>string sound = 3;</code>
         */
        public Builder clearSound() {
            copyOnWrite();
            instance.clearSound();
            return this;
        }

        /**
         * <pre>
         * 消息提示音
         * </pre>
         *
         * <code>string sound = 3;</code>
         *
         * @param value The bytes for sound to set.
         */
        public Builder setSoundBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSoundBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        @Override
        public List<PushMsgRsOuterClass$Link> getLinksList() {
            return Collections.unmodifiableList(
                    instance.getLinksList());
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        @Override
        public int getLinksCount() {
            return instance.getLinksCount();
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        @Override
        public PushMsgRsOuterClass$Link getLinks(int index) {
            return instance.getLinks(index);
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder setLinks(
                int index, PushMsgRsOuterClass$Link value) {
            copyOnWrite();
            instance.setLinks(index, value);
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder setLinks(
                int index, PushMsgRsOuterClass$Link.Builder builderForValue) {
            copyOnWrite();
            instance.setLinks(index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder addLinks(PushMsgRsOuterClass$Link value) {
            copyOnWrite();
            instance.addLinks(value);
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder addLinks(
                int index, PushMsgRsOuterClass$Link value) {
            copyOnWrite();
            instance.addLinks(index, value);
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder addLinks(
                PushMsgRsOuterClass$Link.Builder builderForValue) {
            copyOnWrite();
            instance.addLinks(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder addLinks(
                int index, PushMsgRsOuterClass$Link.Builder builderForValue) {
            copyOnWrite();
            instance.addLinks(index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder addAllLinks(
                Iterable<? extends PushMsgRsOuterClass$Link> values) {
            copyOnWrite();
            instance.addAllLinks(values);
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder clearLinks() {
            copyOnWrite();
            instance.clearLinks();
            return this;
        }

        /**
         * <pre>
         * 消息链接相关内容
         * </pre>
         *
         * <code>repeated Link links = 4;</code>
         */
        public Builder removeLinks(int index) {
            copyOnWrite();
            instance.removeLinks(index);
            return this;
        }

        /**
         * <pre>
         * 消息名称
         * </pre>
         *
         * <code>string msgName = 5;</code>
         */
        @Override
        public String getMsgName() {
            return instance.getMsgName();
        }

        /**
         * <pre>
         * 消息名称
         * </pre>
         *
         * <code>string msgName = 5;</code>
         */
        @Override
        public ByteString getMsgNameBytes() {
            return instance.getMsgNameBytes();
        }

        /**
         * <pre>
         * 消息名称
         * </pre>
         *
         * <code>string msgName = 5;</code>
         *
         * @param value The msgName to set.
         */
        public Builder setMsgName(
                String value) {
            copyOnWrite();
            instance.setMsgName(value);
            return this;
        }

        /**
         * <pre>
         * 消息名称
         * </pre>
         *
         * <code>string msgName = 5;</code>
         */
        public Builder clearMsgName() {
            copyOnWrite();
            instance.clearMsgName();
            return this;
        }

        /**
         * <pre>
         * 消息名称
         * </pre>
         *
         * <code>string msgName = 5;</code>
         *
         * @param value The bytes for msgName to set.
         */
        public Builder setMsgNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMsgNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息标题对应的key
         * </pre>
         *
         * <code>string titleKey = 6;</code>
         */
        @Override
        public String getTitleKey() {
            return instance.getTitleKey();
        }

        /**
         * <pre>
         * 消息标题对应的key
         * </pre>
         *
         * <code>string titleKey = 6;</code>
         */
        @Override
        public ByteString getTitleKeyBytes() {
            return instance.getTitleKeyBytes();
        }

        /**
         * <pre>
         * 消息标题对应的key
         * </pre>
         *
         * <code>string titleKey = 6;</code>
         *
         * @param value The titleKey to set.
         */
        public Builder setTitleKey(
                String value) {
            copyOnWrite();
            instance.setTitleKey(value);
            return this;
        }

        /**
         * <pre>
         * 消息标题对应的key
         * </pre>
         *
         * <code>string titleKey = 6;</code>
         */
        public Builder clearTitleKey() {
            copyOnWrite();
            instance.clearTitleKey();
            return this;
        }

        /**
         * <pre>
         * 消息标题对应的key
         * </pre>
         *
         * <code>string titleKey = 6;</code>
         *
         * @param value The bytes for titleKey to set.
         */
        public Builder setTitleKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTitleKeyBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息内容对应的key
         * </pre>
         *
         * <code>string contentKey = 7;</code>
         */
        @Override
        public String getContentKey() {
            return instance.getContentKey();
        }

        /**
         * <pre>
         * 消息内容对应的key
         * </pre>
         *
         * <code>string contentKey = 7;</code>
         */
        @Override
        public ByteString getContentKeyBytes() {
            return instance.getContentKeyBytes();
        }

        /**
         * <pre>
         * 消息内容对应的key
         * </pre>
         *
         * <code>string contentKey = 7;</code>
         *
         * @param value The contentKey to set.
         */
        public Builder setContentKey(
                String value) {
            copyOnWrite();
            instance.setContentKey(value);
            return this;
        }

        /**
         * <pre>
         * 消息内容对应的key
         * </pre>
         *
         * <code>string contentKey = 7;</code>
         */
        public Builder clearContentKey() {
            copyOnWrite();
            instance.clearContentKey();
            return this;
        }

        /**
         * <pre>
         * 消息内容对应的key
         * </pre>
         *
         * <code>string contentKey = 7;</code>
         *
         * @param value The bytes for contentKey to set.
         */
        public Builder setContentKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setContentKeyBytes(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE: {
            return new PushMsgRsOuterClass$RichTextMsg();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "title_",
                    "content_",
                    "sound_",
                    "links_",
                    PushMsgRsOuterClass$Link.class,
                    "msgName_",
                    "titleKey_",
                    "contentKey_",
            };
            String info =
                    "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
                            "\u0003\u0208\u0004\u001b\u0005\u0208\u0006\u0208\u0007\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<PushMsgRsOuterClass$RichTextMsg> parser = PARSER;
            if (parser == null) {
                synchronized (PushMsgRsOuterClass$RichTextMsg.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                                new DefaultInstanceBasedParser<PushMsgRsOuterClass$RichTextMsg>(
                                        DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
        }
        }
        throw new UnsupportedOperationException();
    }


    private static final PushMsgRsOuterClass$RichTextMsg DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PushMsgRsOuterClass$RichTextMsg();
        GeneratedMessageLite.registerDefaultInstance(
                PushMsgRsOuterClass$RichTextMsg.class, DEFAULT_INSTANCE);
    }

    public static PushMsgRsOuterClass$RichTextMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PushMsgRsOuterClass$RichTextMsg> PARSER;

    public static Parser<PushMsgRsOuterClass$RichTextMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
