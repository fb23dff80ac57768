/*
 * Gives read access to the client auth request's fields, shared by the message and its builder.
 * Each text field has a String getter and a ByteString getter holding its UTF-8 bytes. The builder
 * answers these calls from the copy it is editing, so reads show its pending values.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientAuthRqOuterClass$ClientAuthRqOrBuilder extends MessageLiteOrBuilder {
    String getAbi();

    /**
     * The message builds a new UTF-8 ByteString from the stored String on every call.
     */
    ByteString getAbiBytes();

    String getApiKeyId();

    ByteString getApiKeyIdBytes();

    String getBuildVersion();

    ByteString getBuildVersionBytes();

    String getCodeTag();

    ByteString getCodeTagBytes();

    String getCountryCode();

    ByteString getCountryCodeBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getDeviceId();

    ByteString getDeviceIdBytes();

    String getDeviceModel();

    ByteString getDeviceModelBytes();

    /**
     * Reads 0 when never set.
     */
    long getExpireTime();

    String getImVersion();

    ByteString getImVersionBytes();

    String getLanguage();

    ByteString getLanguageBytes();

    String getPlatform();

    ByteString getPlatformBytes();

    String getSignId();

    ByteString getSignIdBytes();

    String getTimezone();

    ByteString getTimezoneBytes();

    String getUserId();

    ByteString getUserIdBytes();

    String getUserToken();

    ByteString getUserTokenBytes();

    boolean getZip();

    /**
     * Always true for this message, since its memoized flag is fixed at 1.
     */
    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
