package com.growingio.android.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EventV3Protocol {

    private EventV3Protocol() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum EventType implements Internal.EnumLite {
        VISIT(0),
        CUSTOM(1),
        VISITOR_ATTRIBUTES(2),
        LOGIN_USER_ATTRIBUTES(3),
        CONVERSION_VARIABLES(4),
        APP_CLOSED(5),
        PAGE(6),
        PAGE_ATTRIBUTES(7),
        VIEW_CLICK(8),
        VIEW_CHANGE(9),
        FORM_SUBMIT(10),
        ACTIVATE(11),
        UNRECOGNIZED(-1),
        ;

        public static final int VISIT_VALUE = 0;
        public static final int CUSTOM_VALUE = 1;
        public static final int VISITOR_ATTRIBUTES_VALUE = 2;
        public static final int LOGIN_USER_ATTRIBUTES_VALUE = 3;
        public static final int CONVERSION_VARIABLES_VALUE = 4;
        public static final int APP_CLOSED_VALUE = 5;
        public static final int PAGE_VALUE = 6;
        public static final int PAGE_ATTRIBUTES_VALUE = 7;
        public static final int VIEW_CLICK_VALUE = 8;
        public static final int VIEW_CHANGE_VALUE = 9;
        public static final int FORM_SUBMIT_VALUE = 10;
        public static final int ACTIVATE_VALUE = 11;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static EventType valueOf(int value) {
            return forNumber(value);
        }

        public static EventType forNumber(int value) {
            switch (value) {
                case 0:
                    return VISIT;
                case 1:
                    return CUSTOM;
                case 2:
                    return VISITOR_ATTRIBUTES;
                case 3:
                    return LOGIN_USER_ATTRIBUTES;
                case 4:
                    return CONVERSION_VARIABLES;
                case 5:
                    return APP_CLOSED;
                case 6:
                    return PAGE;
                case 7:
                    return PAGE_ATTRIBUTES;
                case 8:
                    return VIEW_CLICK;
                case 9:
                    return VIEW_CHANGE;
                case 10:
                    return FORM_SUBMIT;
                case 11:
                    return ACTIVATE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<EventType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                EventType> internalValueMap =
                new Internal.EnumLiteMap<EventType>() {
                    @Override
                    public EventType findValueByNumber(int number) {
                        return EventType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return EventTypeVerifier.INSTANCE;
        }

        public static final class EventTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

            private EventTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return EventType.forNumber(number) != null;
            }
        }

        private final int value;

        EventType(int value) {
            this.value = value;
        }
    }
    public interface EventV3DtoOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        String getDeviceId();
        ByteString
                getDeviceIdBytes();

        String getUserId();
        ByteString
                getUserIdBytes();

        String getGioId();
        ByteString
                getGioIdBytes();

        String getSessionId();
        ByteString
                getSessionIdBytes();

        String getDataSourceId();
        ByteString
                getDataSourceIdBytes();

        int getEventTypeValue();
        EventType getEventType();

        String getPlatform();
        ByteString
                getPlatformBytes();

        long getTimestamp();

        String getDomain();
        ByteString
                getDomainBytes();

        String getPath();
        ByteString
                getPathBytes();

        String getQuery();
        ByteString
                getQueryBytes();

        String getTitle();
        ByteString
                getTitleBytes();

        String getReferralPage();
        ByteString
                getReferralPageBytes();

        long getGlobalSequenceId();

        int getEventSequenceId();

        int getScreenHeight();

        int getScreenWidth();

        String getLanguage();
        ByteString
                getLanguageBytes();

        String getSdkVersion();
        ByteString
                getSdkVersionBytes();

        String getAppVersion();
        ByteString
                getAppVersionBytes();

        int getExtraSdkCount();
        boolean containsExtraSdk(
                String key);
        /**
         * Use {@link #getExtraSdkMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getExtraSdk();
        Map<String, String>
        getExtraSdkMap();

        String getExtraSdkOrDefault(
                String key,
                /* nullable */
                String defaultValue);

        String getExtraSdkOrThrow(
                String key);

        String getEventName();
        ByteString
                getEventNameBytes();

        long getPageShowTimestamp();

        int getAttributesCount();
        boolean containsAttributes(
                String key);
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getAttributes();
        Map<String, String>
        getAttributesMap();

        String getAttributesOrDefault(
                String key,
                /* nullable */
                String defaultValue);

        String getAttributesOrThrow(
                String key);

        boolean hasResourceItem();
        ResourceItem getResourceItem();

        String getProtocolType();
        ByteString
                getProtocolTypeBytes();

        String getTextValue();
        ByteString
                getTextValueBytes();

        String getXpath();
        ByteString
                getXpathBytes();

        int getIndex();

        String getHyperlink();
        ByteString
                getHyperlinkBytes();

        String getUrlScheme();
        ByteString
                getUrlSchemeBytes();

        String getAppState();
        ByteString
                getAppStateBytes();

        String getNetworkState();
        ByteString
                getNetworkStateBytes();

        String getAppChannel();
        ByteString
                getAppChannelBytes();

        String getPageName();
        ByteString
                getPageNameBytes();

        String getPlatformVersion();
        ByteString
                getPlatformVersionBytes();

        String getDeviceBrand();
        ByteString
                getDeviceBrandBytes();

        String getDeviceModel();
        ByteString
                getDeviceModelBytes();

        String getDeviceType();
        ByteString
                getDeviceTypeBytes();

        String getOperatingSystem();
        ByteString
                getOperatingSystemBytes();

        String getAppName();
        ByteString
                getAppNameBytes();

        double getLatitude();

        double getLongitude();

        String getImei();
        ByteString
                getImeiBytes();

        String getAndroidId();
        ByteString
                getAndroidIdBytes();

        String getOaid();
        ByteString
                getOaidBytes();

        String getGoogleAdvertisingId();
        ByteString
                getGoogleAdvertisingIdBytes();

        String getIdfa();
        ByteString
                getIdfaBytes();

        String getIdfv();
        ByteString
                getIdfvBytes();

        String getOrientation();
        ByteString
                getOrientationBytes();

        String getProjectKey();
        ByteString
                getProjectKeyBytes();

        long getSendTime();

        String getUserKey();
        ByteString
                getUserKeyBytes();

        String getXcontent();
        ByteString
                getXcontentBytes();

        String getTimezoneOffset();
        ByteString
                getTimezoneOffsetBytes();
    }
    public static final class EventV3Dto extends
            GeneratedMessageLite<
                    EventV3Dto, EventV3Dto.Builder> implements
            EventV3DtoOrBuilder {
        private EventV3Dto() {
            deviceId_ = "";
            userId_ = "";
            gioId_ = "";
            sessionId_ = "";
            dataSourceId_ = "";
            platform_ = "";
            domain_ = "";
            path_ = "";
            query_ = "";
            title_ = "";
            referralPage_ = "";
            language_ = "";
            sdkVersion_ = "";
            appVersion_ = "";
            eventName_ = "";
            protocolType_ = "";
            textValue_ = "";
            xpath_ = "";
            hyperlink_ = "";
            urlScheme_ = "";
            appState_ = "";
            networkState_ = "";
            appChannel_ = "";
            pageName_ = "";
            platformVersion_ = "";
            deviceBrand_ = "";
            deviceModel_ = "";
            deviceType_ = "";
            operatingSystem_ = "";
            appName_ = "";
            imei_ = "";
            androidId_ = "";
            oaid_ = "";
            googleAdvertisingId_ = "";
            idfa_ = "";
            idfv_ = "";
            orientation_ = "";
            projectKey_ = "";
            userKey_ = "";
            xcontent_ = "";
            timezoneOffset_ = "";
        }
        // Bit 0 records whether resourceItem_ is set.
        private int bitField0_;
        public static final int DEVICE_ID_FIELD_NUMBER = 1;
        private String deviceId_;
        @Override
        public String getDeviceId() {
            return deviceId_;
        }
        @Override
        public ByteString
                getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }
        private void setDeviceId(
                String value) {
            value.getClass();

            deviceId_ = value;
        }
        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }
        private void setDeviceIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();

        }

        public static final int USER_ID_FIELD_NUMBER = 2;
        private String userId_;
        @Override
        public String getUserId() {
            return userId_;
        }
        @Override
        public ByteString
                getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }
        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        private void setUserIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int GIO_ID_FIELD_NUMBER = 3;
        private String gioId_;
        @Override
        public String getGioId() {
            return gioId_;
        }
        @Override
        public ByteString
                getGioIdBytes() {
            return ByteString.copyFromUtf8(gioId_);
        }
        private void setGioId(
                String value) {
            value.getClass();

            gioId_ = value;
        }
        private void clearGioId() {

            gioId_ = getDefaultInstance().getGioId();
        }
        private void setGioIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            gioId_ = value.toStringUtf8();

        }

        public static final int SESSION_ID_FIELD_NUMBER = 4;
        private String sessionId_;
        @Override
        public String getSessionId() {
            return sessionId_;
        }
        @Override
        public ByteString
                getSessionIdBytes() {
            return ByteString.copyFromUtf8(sessionId_);
        }
        private void setSessionId(
                String value) {
            value.getClass();

            sessionId_ = value;
        }
        private void clearSessionId() {

            sessionId_ = getDefaultInstance().getSessionId();
        }
        private void setSessionIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sessionId_ = value.toStringUtf8();

        }

        public static final int DATA_SOURCE_ID_FIELD_NUMBER = 5;
        private String dataSourceId_;
        @Override
        public String getDataSourceId() {
            return dataSourceId_;
        }
        @Override
        public ByteString
                getDataSourceIdBytes() {
            return ByteString.copyFromUtf8(dataSourceId_);
        }
        private void setDataSourceId(
                String value) {
            value.getClass();

            dataSourceId_ = value;
        }
        private void clearDataSourceId() {

            dataSourceId_ = getDefaultInstance().getDataSourceId();
        }
        private void setDataSourceIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            dataSourceId_ = value.toStringUtf8();

        }

        public static final int EVENT_TYPE_FIELD_NUMBER = 6;
        private int eventType_;
        @Override
        public int getEventTypeValue() {
            return eventType_;
        }
        @Override
        public EventType getEventType() {
            EventType result = EventType.forNumber(eventType_);
            return result == null ? EventType.UNRECOGNIZED : result;
        }
        private void setEventTypeValue(int value) {
            eventType_ = value;
        }
        private void setEventType(EventType value) {
            eventType_ = value.getNumber();

        }
        private void clearEventType() {

            eventType_ = 0;
        }

        public static final int PLATFORM_FIELD_NUMBER = 7;
        private String platform_;
        @Override
        public String getPlatform() {
            return platform_;
        }
        @Override
        public ByteString
                getPlatformBytes() {
            return ByteString.copyFromUtf8(platform_);
        }
        private void setPlatform(
                String value) {
            value.getClass();

            platform_ = value;
        }
        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();
        }
        private void setPlatformBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            platform_ = value.toStringUtf8();

        }

        public static final int TIMESTAMP_FIELD_NUMBER = 8;
        private long timestamp_;
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        private void setTimestamp(long value) {

            timestamp_ = value;
        }
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int DOMAIN_FIELD_NUMBER = 9;
        private String domain_;
        @Override
        public String getDomain() {
            return domain_;
        }
        @Override
        public ByteString
                getDomainBytes() {
            return ByteString.copyFromUtf8(domain_);
        }
        private void setDomain(
                String value) {
            value.getClass();

            domain_ = value;
        }
        private void clearDomain() {

            domain_ = getDefaultInstance().getDomain();
        }
        private void setDomainBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            domain_ = value.toStringUtf8();

        }

        public static final int PATH_FIELD_NUMBER = 10;
        private String path_;
        @Override
        public String getPath() {
            return path_;
        }
        @Override
        public ByteString
                getPathBytes() {
            return ByteString.copyFromUtf8(path_);
        }
        private void setPath(
                String value) {
            value.getClass();

            path_ = value;
        }
        private void clearPath() {

            path_ = getDefaultInstance().getPath();
        }
        private void setPathBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            path_ = value.toStringUtf8();

        }

        public static final int QUERY_FIELD_NUMBER = 11;
        private String query_;
        @Override
        public String getQuery() {
            return query_;
        }
        @Override
        public ByteString
                getQueryBytes() {
            return ByteString.copyFromUtf8(query_);
        }
        private void setQuery(
                String value) {
            value.getClass();

            query_ = value;
        }
        private void clearQuery() {

            query_ = getDefaultInstance().getQuery();
        }
        private void setQueryBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            query_ = value.toStringUtf8();

        }

        public static final int TITLE_FIELD_NUMBER = 12;
        private String title_;
        @Override
        public String getTitle() {
            return title_;
        }
        @Override
        public ByteString
                getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }
        private void setTitle(
                String value) {
            value.getClass();

            title_ = value;
        }
        private void clearTitle() {

            title_ = getDefaultInstance().getTitle();
        }
        private void setTitleBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();

        }

        public static final int REFERRAL_PAGE_FIELD_NUMBER = 13;
        private String referralPage_;
        @Override
        public String getReferralPage() {
            return referralPage_;
        }
        @Override
        public ByteString
                getReferralPageBytes() {
            return ByteString.copyFromUtf8(referralPage_);
        }
        private void setReferralPage(
                String value) {
            value.getClass();

            referralPage_ = value;
        }
        private void clearReferralPage() {

            referralPage_ = getDefaultInstance().getReferralPage();
        }
        private void setReferralPageBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            referralPage_ = value.toStringUtf8();

        }

        public static final int GLOBAL_SEQUENCE_ID_FIELD_NUMBER = 14;
        private long globalSequenceId_;
        @Override
        public long getGlobalSequenceId() {
            return globalSequenceId_;
        }
        private void setGlobalSequenceId(long value) {

            globalSequenceId_ = value;
        }
        private void clearGlobalSequenceId() {

            globalSequenceId_ = 0L;
        }

        public static final int EVENT_SEQUENCE_ID_FIELD_NUMBER = 15;
        private int eventSequenceId_;
        @Override
        public int getEventSequenceId() {
            return eventSequenceId_;
        }
        private void setEventSequenceId(int value) {

            eventSequenceId_ = value;
        }
        private void clearEventSequenceId() {

            eventSequenceId_ = 0;
        }

        public static final int SCREEN_HEIGHT_FIELD_NUMBER = 16;
        private int screenHeight_;
        @Override
        public int getScreenHeight() {
            return screenHeight_;
        }
        private void setScreenHeight(int value) {

            screenHeight_ = value;
        }
        private void clearScreenHeight() {

            screenHeight_ = 0;
        }

        public static final int SCREEN_WIDTH_FIELD_NUMBER = 17;
        private int screenWidth_;
        @Override
        public int getScreenWidth() {
            return screenWidth_;
        }
        private void setScreenWidth(int value) {

            screenWidth_ = value;
        }
        private void clearScreenWidth() {

            screenWidth_ = 0;
        }

        public static final int LANGUAGE_FIELD_NUMBER = 18;
        private String language_;
        @Override
        public String getLanguage() {
            return language_;
        }
        @Override
        public ByteString
                getLanguageBytes() {
            return ByteString.copyFromUtf8(language_);
        }
        private void setLanguage(
                String value) {
            value.getClass();

            language_ = value;
        }
        private void clearLanguage() {

            language_ = getDefaultInstance().getLanguage();
        }
        private void setLanguageBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            language_ = value.toStringUtf8();

        }

        public static final int SDK_VERSION_FIELD_NUMBER = 19;
        private String sdkVersion_;
        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }
        @Override
        public ByteString
                getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }
        private void setSdkVersion(
                String value) {
            value.getClass();

            sdkVersion_ = value;
        }
        private void clearSdkVersion() {

            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }
        private void setSdkVersionBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sdkVersion_ = value.toStringUtf8();

        }

        public static final int APP_VERSION_FIELD_NUMBER = 20;
        private String appVersion_;
        @Override
        public String getAppVersion() {
            return appVersion_;
        }
        @Override
        public ByteString
                getAppVersionBytes() {
            return ByteString.copyFromUtf8(appVersion_);
        }
        private void setAppVersion(
                String value) {
            value.getClass();

            appVersion_ = value;
        }
        private void clearAppVersion() {

            appVersion_ = getDefaultInstance().getAppVersion();
        }
        private void setAppVersionBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appVersion_ = value.toStringUtf8();

        }

        public static final int EXTRA_SDK_FIELD_NUMBER = 21;

        public static final class ExtraSdkDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");

            private ExtraSdkDefaultEntryHolder() {
            }
        }
        private MapFieldLite<
                String, String> extraSdk_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetExtraSdk() {
            return extraSdk_;
        }
        private MapFieldLite<String, String>
        internalGetMutableExtraSdk() {
            if (!extraSdk_.isMutable()) {
                extraSdk_ = extraSdk_.mutableCopy();
            }
            return extraSdk_;
        }

        @Override
        public int getExtraSdkCount() {
            return internalGetExtraSdk().size();
        }

        @Override
        public boolean containsExtraSdk(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetExtraSdk().containsKey(key);
        }
        /**
         * Use {@link #getExtraSdkMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtraSdk() {
            return getExtraSdkMap();
        }
        @Override

        public Map<String, String> getExtraSdkMap() {
            return Collections.unmodifiableMap(
                    internalGetExtraSdk());
        }
        @Override

        public String getExtraSdkOrDefault(
                String key,
                /* nullable */
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, String> map =
                    internalGetExtraSdk();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override

        public String getExtraSdkOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, String> map =
                    internalGetExtraSdk();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private Map<String, String>
        getMutableExtraSdkMap() {
            return internalGetMutableExtraSdk();
        }

        public static final int EVENT_NAME_FIELD_NUMBER = 22;
        private String eventName_;
        @Override
        public String getEventName() {
            return eventName_;
        }
        @Override
        public ByteString
                getEventNameBytes() {
            return ByteString.copyFromUtf8(eventName_);
        }
        private void setEventName(
                String value) {
            value.getClass();

            eventName_ = value;
        }
        private void clearEventName() {

            eventName_ = getDefaultInstance().getEventName();
        }
        private void setEventNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            eventName_ = value.toStringUtf8();

        }

        public static final int PAGE_SHOW_TIMESTAMP_FIELD_NUMBER = 23;
        private long pageShowTimestamp_;
        @Override
        public long getPageShowTimestamp() {
            return pageShowTimestamp_;
        }
        private void setPageShowTimestamp(long value) {

            pageShowTimestamp_ = value;
        }
        private void clearPageShowTimestamp() {

            pageShowTimestamp_ = 0L;
        }

        public static final int ATTRIBUTES_FIELD_NUMBER = 24;

        public static final class AttributesDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");

            private AttributesDefaultEntryHolder() {
            }
        }
        private MapFieldLite<
                String, String> attributes_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetAttributes() {
            return attributes_;
        }
        private MapFieldLite<String, String>
        internalGetMutableAttributes() {
            if (!attributes_.isMutable()) {
                attributes_ = attributes_.mutableCopy();
            }
            return attributes_;
        }

        @Override
        public int getAttributesCount() {
            return internalGetAttributes().size();
        }

        @Override
        public boolean containsAttributes(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetAttributes().containsKey(key);
        }
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getAttributes() {
            return getAttributesMap();
        }
        @Override

        public Map<String, String> getAttributesMap() {
            return Collections.unmodifiableMap(
                    internalGetAttributes());
        }
        @Override

        public String getAttributesOrDefault(
                String key,
                /* nullable */
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, String> map =
                    internalGetAttributes();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override

        public String getAttributesOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, String> map =
                    internalGetAttributes();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private Map<String, String>
        getMutableAttributesMap() {
            return internalGetMutableAttributes();
        }

        public static final int RESOURCE_ITEM_FIELD_NUMBER = 25;
        private ResourceItem resourceItem_;
        @Override
        public boolean hasResourceItem() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public ResourceItem getResourceItem() {
            return resourceItem_ == null ? ResourceItem.getDefaultInstance() : resourceItem_;
        }
        private void setResourceItem(ResourceItem value) {
            value.getClass();
            resourceItem_ = value;
            bitField0_ |= 0x00000001;
        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeResourceItem(ResourceItem value) {
            value.getClass();
            if (resourceItem_ != null &&
                    resourceItem_ != ResourceItem.getDefaultInstance()) {
                resourceItem_ =
                        ResourceItem.newBuilder(resourceItem_).mergeFrom(value).buildPartial();
            } else {
                resourceItem_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearResourceItem() {  resourceItem_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int PROTOCOL_TYPE_FIELD_NUMBER = 26;
        private String protocolType_;
        @Override
        public String getProtocolType() {
            return protocolType_;
        }
        @Override
        public ByteString
                getProtocolTypeBytes() {
            return ByteString.copyFromUtf8(protocolType_);
        }
        private void setProtocolType(
                String value) {
            value.getClass();

            protocolType_ = value;
        }
        private void clearProtocolType() {

            protocolType_ = getDefaultInstance().getProtocolType();
        }
        private void setProtocolTypeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            protocolType_ = value.toStringUtf8();

        }

        public static final int TEXT_VALUE_FIELD_NUMBER = 27;
        private String textValue_;
        @Override
        public String getTextValue() {
            return textValue_;
        }
        @Override
        public ByteString
                getTextValueBytes() {
            return ByteString.copyFromUtf8(textValue_);
        }
        private void setTextValue(
                String value) {
            value.getClass();

            textValue_ = value;
        }
        private void clearTextValue() {

            textValue_ = getDefaultInstance().getTextValue();
        }
        private void setTextValueBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            textValue_ = value.toStringUtf8();

        }

        public static final int XPATH_FIELD_NUMBER = 28;
        private String xpath_;
        @Override
        public String getXpath() {
            return xpath_;
        }
        @Override
        public ByteString
                getXpathBytes() {
            return ByteString.copyFromUtf8(xpath_);
        }
        private void setXpath(
                String value) {
            value.getClass();

            xpath_ = value;
        }
        private void clearXpath() {

            xpath_ = getDefaultInstance().getXpath();
        }
        private void setXpathBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            xpath_ = value.toStringUtf8();

        }

        public static final int INDEX_FIELD_NUMBER = 29;
        private int index_;
        @Override
        public int getIndex() {
            return index_;
        }
        private void setIndex(int value) {

            index_ = value;
        }
        private void clearIndex() {

            index_ = 0;
        }

        public static final int HYPERLINK_FIELD_NUMBER = 30;
        private String hyperlink_;
        @Override
        public String getHyperlink() {
            return hyperlink_;
        }
        @Override
        public ByteString
                getHyperlinkBytes() {
            return ByteString.copyFromUtf8(hyperlink_);
        }
        private void setHyperlink(
                String value) {
            value.getClass();

            hyperlink_ = value;
        }
        private void clearHyperlink() {

            hyperlink_ = getDefaultInstance().getHyperlink();
        }
        private void setHyperlinkBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            hyperlink_ = value.toStringUtf8();

        }

        public static final int URL_SCHEME_FIELD_NUMBER = 31;
        private String urlScheme_;
        @Override
        public String getUrlScheme() {
            return urlScheme_;
        }
        @Override
        public ByteString
                getUrlSchemeBytes() {
            return ByteString.copyFromUtf8(urlScheme_);
        }
        private void setUrlScheme(
                String value) {
            value.getClass();

            urlScheme_ = value;
        }
        private void clearUrlScheme() {

            urlScheme_ = getDefaultInstance().getUrlScheme();
        }
        private void setUrlSchemeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            urlScheme_ = value.toStringUtf8();

        }

        public static final int APP_STATE_FIELD_NUMBER = 32;
        private String appState_;
        @Override
        public String getAppState() {
            return appState_;
        }
        @Override
        public ByteString
                getAppStateBytes() {
            return ByteString.copyFromUtf8(appState_);
        }
        private void setAppState(
                String value) {
            value.getClass();

            appState_ = value;
        }
        private void clearAppState() {

            appState_ = getDefaultInstance().getAppState();
        }
        private void setAppStateBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appState_ = value.toStringUtf8();

        }

        public static final int NETWORK_STATE_FIELD_NUMBER = 33;
        private String networkState_;
        @Override
        public String getNetworkState() {
            return networkState_;
        }
        @Override
        public ByteString
                getNetworkStateBytes() {
            return ByteString.copyFromUtf8(networkState_);
        }
        private void setNetworkState(
                String value) {
            value.getClass();

            networkState_ = value;
        }
        private void clearNetworkState() {

            networkState_ = getDefaultInstance().getNetworkState();
        }
        private void setNetworkStateBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            networkState_ = value.toStringUtf8();

        }

        public static final int APP_CHANNEL_FIELD_NUMBER = 34;
        private String appChannel_;
        @Override
        public String getAppChannel() {
            return appChannel_;
        }
        @Override
        public ByteString
                getAppChannelBytes() {
            return ByteString.copyFromUtf8(appChannel_);
        }
        private void setAppChannel(
                String value) {
            value.getClass();

            appChannel_ = value;
        }
        private void clearAppChannel() {

            appChannel_ = getDefaultInstance().getAppChannel();
        }
        private void setAppChannelBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appChannel_ = value.toStringUtf8();

        }

        public static final int PAGE_NAME_FIELD_NUMBER = 35;
        private String pageName_;
        @Override
        public String getPageName() {
            return pageName_;
        }
        @Override
        public ByteString
                getPageNameBytes() {
            return ByteString.copyFromUtf8(pageName_);
        }
        private void setPageName(
                String value) {
            value.getClass();

            pageName_ = value;
        }
        private void clearPageName() {

            pageName_ = getDefaultInstance().getPageName();
        }
        private void setPageNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            pageName_ = value.toStringUtf8();

        }

        public static final int PLATFORM_VERSION_FIELD_NUMBER = 36;
        private String platformVersion_;
        @Override
        public String getPlatformVersion() {
            return platformVersion_;
        }
        @Override
        public ByteString
                getPlatformVersionBytes() {
            return ByteString.copyFromUtf8(platformVersion_);
        }
        private void setPlatformVersion(
                String value) {
            value.getClass();

            platformVersion_ = value;
        }
        private void clearPlatformVersion() {

            platformVersion_ = getDefaultInstance().getPlatformVersion();
        }
        private void setPlatformVersionBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            platformVersion_ = value.toStringUtf8();

        }

        public static final int DEVICE_BRAND_FIELD_NUMBER = 37;
        private String deviceBrand_;
        @Override
        public String getDeviceBrand() {
            return deviceBrand_;
        }
        @Override
        public ByteString
                getDeviceBrandBytes() {
            return ByteString.copyFromUtf8(deviceBrand_);
        }
        private void setDeviceBrand(
                String value) {
            value.getClass();

            deviceBrand_ = value;
        }
        private void clearDeviceBrand() {

            deviceBrand_ = getDefaultInstance().getDeviceBrand();
        }
        private void setDeviceBrandBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceBrand_ = value.toStringUtf8();

        }

        public static final int DEVICE_MODEL_FIELD_NUMBER = 38;
        private String deviceModel_;
        @Override
        public String getDeviceModel() {
            return deviceModel_;
        }
        @Override
        public ByteString
                getDeviceModelBytes() {
            return ByteString.copyFromUtf8(deviceModel_);
        }
        private void setDeviceModel(
                String value) {
            value.getClass();

            deviceModel_ = value;
        }
        private void clearDeviceModel() {

            deviceModel_ = getDefaultInstance().getDeviceModel();
        }
        private void setDeviceModelBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceModel_ = value.toStringUtf8();

        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 39;
        private String deviceType_;
        @Override
        public String getDeviceType() {
            return deviceType_;
        }
        @Override
        public ByteString
                getDeviceTypeBytes() {
            return ByteString.copyFromUtf8(deviceType_);
        }
        private void setDeviceType(
                String value) {
            value.getClass();

            deviceType_ = value;
        }
        private void clearDeviceType() {

            deviceType_ = getDefaultInstance().getDeviceType();
        }
        private void setDeviceTypeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceType_ = value.toStringUtf8();

        }

        public static final int OPERATING_SYSTEM_FIELD_NUMBER = 40;
        private String operatingSystem_;
        @Override
        public String getOperatingSystem() {
            return operatingSystem_;
        }
        @Override
        public ByteString
                getOperatingSystemBytes() {
            return ByteString.copyFromUtf8(operatingSystem_);
        }
        private void setOperatingSystem(
                String value) {
            value.getClass();

            operatingSystem_ = value;
        }
        private void clearOperatingSystem() {

            operatingSystem_ = getDefaultInstance().getOperatingSystem();
        }
        private void setOperatingSystemBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            operatingSystem_ = value.toStringUtf8();

        }

        public static final int APP_NAME_FIELD_NUMBER = 42;
        private String appName_;
        @Override
        public String getAppName() {
            return appName_;
        }
        @Override
        public ByteString
                getAppNameBytes() {
            return ByteString.copyFromUtf8(appName_);
        }
        private void setAppName(
                String value) {
            value.getClass();

            appName_ = value;
        }
        private void clearAppName() {

            appName_ = getDefaultInstance().getAppName();
        }
        private void setAppNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appName_ = value.toStringUtf8();

        }

        public static final int LATITUDE_FIELD_NUMBER = 44;
        private double latitude_;
        @Override
        public double getLatitude() {
            return latitude_;
        }
        private void setLatitude(double value) {

            latitude_ = value;
        }
        private void clearLatitude() {

            latitude_ = 0D;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 45;
        private double longitude_;
        @Override
        public double getLongitude() {
            return longitude_;
        }
        private void setLongitude(double value) {

            longitude_ = value;
        }
        private void clearLongitude() {

            longitude_ = 0D;
        }

        public static final int IMEI_FIELD_NUMBER = 46;
        private String imei_;
        @Override
        public String getImei() {
            return imei_;
        }
        @Override
        public ByteString
                getImeiBytes() {
            return ByteString.copyFromUtf8(imei_);
        }
        private void setImei(
                String value) {
            value.getClass();

            imei_ = value;
        }
        private void clearImei() {

            imei_ = getDefaultInstance().getImei();
        }
        private void setImeiBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            imei_ = value.toStringUtf8();

        }

        public static final int ANDROID_ID_FIELD_NUMBER = 47;
        private String androidId_;
        @Override
        public String getAndroidId() {
            return androidId_;
        }
        @Override
        public ByteString
                getAndroidIdBytes() {
            return ByteString.copyFromUtf8(androidId_);
        }
        private void setAndroidId(
                String value) {
            value.getClass();

            androidId_ = value;
        }
        private void clearAndroidId() {

            androidId_ = getDefaultInstance().getAndroidId();
        }
        private void setAndroidIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            androidId_ = value.toStringUtf8();

        }

        public static final int OAID_FIELD_NUMBER = 48;
        private String oaid_;
        @Override
        public String getOaid() {
            return oaid_;
        }
        @Override
        public ByteString
                getOaidBytes() {
            return ByteString.copyFromUtf8(oaid_);
        }
        private void setOaid(
                String value) {
            value.getClass();

            oaid_ = value;
        }
        private void clearOaid() {

            oaid_ = getDefaultInstance().getOaid();
        }
        private void setOaidBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            oaid_ = value.toStringUtf8();

        }

        public static final int GOOGLE_ADVERTISING_ID_FIELD_NUMBER = 49;
        private String googleAdvertisingId_;
        @Override
        public String getGoogleAdvertisingId() {
            return googleAdvertisingId_;
        }
        @Override
        public ByteString
                getGoogleAdvertisingIdBytes() {
            return ByteString.copyFromUtf8(googleAdvertisingId_);
        }
        private void setGoogleAdvertisingId(
                String value) {
            value.getClass();

            googleAdvertisingId_ = value;
        }
        private void clearGoogleAdvertisingId() {

            googleAdvertisingId_ = getDefaultInstance().getGoogleAdvertisingId();
        }
        private void setGoogleAdvertisingIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            googleAdvertisingId_ = value.toStringUtf8();

        }

        public static final int IDFA_FIELD_NUMBER = 50;
        private String idfa_;
        @Override
        public String getIdfa() {
            return idfa_;
        }
        @Override
        public ByteString
                getIdfaBytes() {
            return ByteString.copyFromUtf8(idfa_);
        }
        private void setIdfa(
                String value) {
            value.getClass();

            idfa_ = value;
        }
        private void clearIdfa() {

            idfa_ = getDefaultInstance().getIdfa();
        }
        private void setIdfaBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            idfa_ = value.toStringUtf8();

        }

        public static final int IDFV_FIELD_NUMBER = 51;
        private String idfv_;
        @Override
        public String getIdfv() {
            return idfv_;
        }
        @Override
        public ByteString
                getIdfvBytes() {
            return ByteString.copyFromUtf8(idfv_);
        }
        private void setIdfv(
                String value) {
            value.getClass();

            idfv_ = value;
        }
        private void clearIdfv() {

            idfv_ = getDefaultInstance().getIdfv();
        }
        private void setIdfvBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            idfv_ = value.toStringUtf8();

        }

        public static final int ORIENTATION_FIELD_NUMBER = 52;
        private String orientation_;
        @Override
        public String getOrientation() {
            return orientation_;
        }
        @Override
        public ByteString
                getOrientationBytes() {
            return ByteString.copyFromUtf8(orientation_);
        }
        private void setOrientation(
                String value) {
            value.getClass();

            orientation_ = value;
        }
        private void clearOrientation() {

            orientation_ = getDefaultInstance().getOrientation();
        }
        private void setOrientationBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            orientation_ = value.toStringUtf8();

        }

        public static final int PROJECT_KEY_FIELD_NUMBER = 53;
        private String projectKey_;
        @Override
        public String getProjectKey() {
            return projectKey_;
        }
        @Override
        public ByteString
                getProjectKeyBytes() {
            return ByteString.copyFromUtf8(projectKey_);
        }
        private void setProjectKey(
                String value) {
            value.getClass();

            projectKey_ = value;
        }
        private void clearProjectKey() {

            projectKey_ = getDefaultInstance().getProjectKey();
        }
        private void setProjectKeyBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            projectKey_ = value.toStringUtf8();

        }

        public static final int SEND_TIME_FIELD_NUMBER = 54;
        private long sendTime_;
        @Override
        public long getSendTime() {
            return sendTime_;
        }
        private void setSendTime(long value) {

            sendTime_ = value;
        }
        private void clearSendTime() {

            sendTime_ = 0L;
        }

        public static final int USER_KEY_FIELD_NUMBER = 55;
        private String userKey_;
        @Override
        public String getUserKey() {
            return userKey_;
        }
        @Override
        public ByteString
                getUserKeyBytes() {
            return ByteString.copyFromUtf8(userKey_);
        }
        private void setUserKey(
                String value) {
            value.getClass();

            userKey_ = value;
        }
        private void clearUserKey() {

            userKey_ = getDefaultInstance().getUserKey();
        }
        private void setUserKeyBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            userKey_ = value.toStringUtf8();

        }

        public static final int XCONTENT_FIELD_NUMBER = 56;
        private String xcontent_;
        @Override
        public String getXcontent() {
            return xcontent_;
        }
        @Override
        public ByteString
                getXcontentBytes() {
            return ByteString.copyFromUtf8(xcontent_);
        }
        private void setXcontent(
                String value) {
            value.getClass();

            xcontent_ = value;
        }
        private void clearXcontent() {

            xcontent_ = getDefaultInstance().getXcontent();
        }
        private void setXcontentBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            xcontent_ = value.toStringUtf8();

        }

        public static final int TIMEZONE_OFFSET_FIELD_NUMBER = 57;
        private String timezoneOffset_;
        @Override
        public String getTimezoneOffset() {
            return timezoneOffset_;
        }
        @Override
        public ByteString
                getTimezoneOffsetBytes() {
            return ByteString.copyFromUtf8(timezoneOffset_);
        }
        private void setTimezoneOffset(
                String value) {
            value.getClass();

            timezoneOffset_ = value;
        }
        private void clearTimezoneOffset() {

            timezoneOffset_ = getDefaultInstance().getTimezoneOffset();
        }
        private void setTimezoneOffsetBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            timezoneOffset_ = value.toStringUtf8();

        }

        public static EventV3Dto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EventV3Dto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EventV3Dto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EventV3Dto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EventV3Dto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static EventV3Dto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EventV3Dto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static EventV3Dto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EventV3Dto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static EventV3Dto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EventV3Dto parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EventV3Dto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(EventV3Dto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EventV3Dto, EventV3Dto.Builder> implements
                EventV3DtoOrBuilder {
            // Construct using com.growingio.android.protobuf.EventV3Protocol.EventV3Dto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            @Override
            public ByteString
                    getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            @Override
            public String getUserId() {
                return instance.getUserId();
            }
            @Override
            public ByteString
                    getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            @Override
            public String getGioId() {
                return instance.getGioId();
            }
            @Override
            public ByteString
                    getGioIdBytes() {
                return instance.getGioIdBytes();
            }
            public Builder setGioId(
                    String value) {
                copyOnWrite();
                instance.setGioId(value);
                return this;
            }
            public Builder clearGioId() {
                copyOnWrite();
                instance.clearGioId();
                return this;
            }
            public Builder setGioIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGioIdBytes(value);
                return this;
            }

            @Override
            public String getSessionId() {
                return instance.getSessionId();
            }
            @Override
            public ByteString
                    getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }
            public Builder setSessionId(
                    String value) {
                copyOnWrite();
                instance.setSessionId(value);
                return this;
            }
            public Builder clearSessionId() {
                copyOnWrite();
                instance.clearSessionId();
                return this;
            }
            public Builder setSessionIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSessionIdBytes(value);
                return this;
            }

            @Override
            public String getDataSourceId() {
                return instance.getDataSourceId();
            }
            @Override
            public ByteString
                    getDataSourceIdBytes() {
                return instance.getDataSourceIdBytes();
            }
            public Builder setDataSourceId(
                    String value) {
                copyOnWrite();
                instance.setDataSourceId(value);
                return this;
            }
            public Builder clearDataSourceId() {
                copyOnWrite();
                instance.clearDataSourceId();
                return this;
            }
            public Builder setDataSourceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDataSourceIdBytes(value);
                return this;
            }

            @Override
            public int getEventTypeValue() {
                return instance.getEventTypeValue();
            }
            public Builder setEventTypeValue(int value) {
                copyOnWrite();
                instance.setEventTypeValue(value);
                return this;
            }
            @Override
            public EventType getEventType() {
                return instance.getEventType();
            }
            public Builder setEventType(EventType value) {
                copyOnWrite();
                instance.setEventType(value);
                return this;
            }
            public Builder clearEventType() {
                copyOnWrite();
                instance.clearEventType();
                return this;
            }

            @Override
            public String getPlatform() {
                return instance.getPlatform();
            }
            @Override
            public ByteString
                    getPlatformBytes() {
                return instance.getPlatformBytes();
            }
            public Builder setPlatform(
                    String value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }
            public Builder setPlatformBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformBytes(value);
                return this;
            }

            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            @Override
            public String getDomain() {
                return instance.getDomain();
            }
            @Override
            public ByteString
                    getDomainBytes() {
                return instance.getDomainBytes();
            }
            public Builder setDomain(
                    String value) {
                copyOnWrite();
                instance.setDomain(value);
                return this;
            }
            public Builder clearDomain() {
                copyOnWrite();
                instance.clearDomain();
                return this;
            }
            public Builder setDomainBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDomainBytes(value);
                return this;
            }

            @Override
            public String getPath() {
                return instance.getPath();
            }
            @Override
            public ByteString
                    getPathBytes() {
                return instance.getPathBytes();
            }
            public Builder setPath(
                    String value) {
                copyOnWrite();
                instance.setPath(value);
                return this;
            }
            public Builder clearPath() {
                copyOnWrite();
                instance.clearPath();
                return this;
            }
            public Builder setPathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPathBytes(value);
                return this;
            }

            @Override
            public String getQuery() {
                return instance.getQuery();
            }
            @Override
            public ByteString
                    getQueryBytes() {
                return instance.getQueryBytes();
            }
            public Builder setQuery(
                    String value) {
                copyOnWrite();
                instance.setQuery(value);
                return this;
            }
            public Builder clearQuery() {
                copyOnWrite();
                instance.clearQuery();
                return this;
            }
            public Builder setQueryBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setQueryBytes(value);
                return this;
            }

            @Override
            public String getTitle() {
                return instance.getTitle();
            }
            @Override
            public ByteString
                    getTitleBytes() {
                return instance.getTitleBytes();
            }
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public String getReferralPage() {
                return instance.getReferralPage();
            }
            @Override
            public ByteString
                    getReferralPageBytes() {
                return instance.getReferralPageBytes();
            }
            public Builder setReferralPage(
                    String value) {
                copyOnWrite();
                instance.setReferralPage(value);
                return this;
            }
            public Builder clearReferralPage() {
                copyOnWrite();
                instance.clearReferralPage();
                return this;
            }
            public Builder setReferralPageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReferralPageBytes(value);
                return this;
            }

            @Override
            public long getGlobalSequenceId() {
                return instance.getGlobalSequenceId();
            }
            public Builder setGlobalSequenceId(long value) {
                copyOnWrite();
                instance.setGlobalSequenceId(value);
                return this;
            }
            public Builder clearGlobalSequenceId() {
                copyOnWrite();
                instance.clearGlobalSequenceId();
                return this;
            }

            @Override
            public int getEventSequenceId() {
                return instance.getEventSequenceId();
            }
            public Builder setEventSequenceId(int value) {
                copyOnWrite();
                instance.setEventSequenceId(value);
                return this;
            }
            public Builder clearEventSequenceId() {
                copyOnWrite();
                instance.clearEventSequenceId();
                return this;
            }

            @Override
            public int getScreenHeight() {
                return instance.getScreenHeight();
            }
            public Builder setScreenHeight(int value) {
                copyOnWrite();
                instance.setScreenHeight(value);
                return this;
            }
            public Builder clearScreenHeight() {
                copyOnWrite();
                instance.clearScreenHeight();
                return this;
            }

            @Override
            public int getScreenWidth() {
                return instance.getScreenWidth();
            }
            public Builder setScreenWidth(int value) {
                copyOnWrite();
                instance.setScreenWidth(value);
                return this;
            }
            public Builder clearScreenWidth() {
                copyOnWrite();
                instance.clearScreenWidth();
                return this;
            }

            @Override
            public String getLanguage() {
                return instance.getLanguage();
            }
            @Override
            public ByteString
                    getLanguageBytes() {
                return instance.getLanguageBytes();
            }
            public Builder setLanguage(
                    String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }
            public Builder setLanguageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }
            @Override
            public ByteString
                    getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }
            public Builder setSdkVersion(
                    String value) {
                copyOnWrite();
                instance.setSdkVersion(value);
                return this;
            }
            public Builder clearSdkVersion() {
                copyOnWrite();
                instance.clearSdkVersion();
                return this;
            }
            public Builder setSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSdkVersionBytes(value);
                return this;
            }

            @Override
            public String getAppVersion() {
                return instance.getAppVersion();
            }
            @Override
            public ByteString
                    getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }
            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }
            public Builder clearAppVersion() {
                copyOnWrite();
                instance.clearAppVersion();
                return this;
            }
            public Builder setAppVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppVersionBytes(value);
                return this;
            }

            @Override
            public int getExtraSdkCount() {
                return instance.getExtraSdkMap().size();
            }
            @Override

            public boolean containsExtraSdk(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getExtraSdkMap().containsKey(key);
            }
            /**
             * Use {@link #getExtraSdkMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtraSdk() {
                return getExtraSdkMap();
            }
            @Override

            public Map<String, String> getExtraSdkMap() {
                return Collections.unmodifiableMap(
                        instance.getExtraSdkMap());
            }
            @Override

            public String getExtraSdkOrDefault(
                    String key,
                    /* nullable */
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtraSdkMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            @Override

            public String getExtraSdkOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtraSdkMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearExtraSdk() {  copyOnWrite();
                instance.getMutableExtraSdkMap().clear();
                return this;
            }

            public Builder removeExtraSdk(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExtraSdkMap().remove(key);
                return this;
            }
            public Builder putExtraSdk(
                    String key,
                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExtraSdkMap().put(key, value);
                return this;
            }

            public Builder putAllExtraSdk(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableExtraSdkMap().putAll(values);
                return this;
            }

            @Override
            public String getEventName() {
                return instance.getEventName();
            }
            @Override
            public ByteString
                    getEventNameBytes() {
                return instance.getEventNameBytes();
            }
            public Builder setEventName(
                    String value) {
                copyOnWrite();
                instance.setEventName(value);
                return this;
            }
            public Builder clearEventName() {
                copyOnWrite();
                instance.clearEventName();
                return this;
            }
            public Builder setEventNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEventNameBytes(value);
                return this;
            }

            @Override
            public long getPageShowTimestamp() {
                return instance.getPageShowTimestamp();
            }
            public Builder setPageShowTimestamp(long value) {
                copyOnWrite();
                instance.setPageShowTimestamp(value);
                return this;
            }
            public Builder clearPageShowTimestamp() {
                copyOnWrite();
                instance.clearPageShowTimestamp();
                return this;
            }

            @Override
            public int getAttributesCount() {
                return instance.getAttributesMap().size();
            }
            @Override

            public boolean containsAttributes(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getAttributesMap().containsKey(key);
            }
            /**
             * Use {@link #getAttributesMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getAttributes() {
                return getAttributesMap();
            }
            @Override

            public Map<String, String> getAttributesMap() {
                return Collections.unmodifiableMap(
                        instance.getAttributesMap());
            }
            @Override

            public String getAttributesOrDefault(
                    String key,
                    /* nullable */
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getAttributesMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            @Override

            public String getAttributesOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getAttributesMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearAttributes() {  copyOnWrite();
                instance.getMutableAttributesMap().clear();
                return this;
            }

            public Builder removeAttributes(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableAttributesMap().remove(key);
                return this;
            }
            public Builder putAttributes(
                    String key,
                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableAttributesMap().put(key, value);
                return this;
            }

            public Builder putAllAttributes(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableAttributesMap().putAll(values);
                return this;
            }

            @Override
            public boolean hasResourceItem() {
                return instance.hasResourceItem();
            }
            @Override
            public ResourceItem getResourceItem() {
                return instance.getResourceItem();
            }
            public Builder setResourceItem(ResourceItem value) {
                copyOnWrite();
                instance.setResourceItem(value);
                return this;
            }
            public Builder setResourceItem(
                    ResourceItem.Builder builderForValue) {
                copyOnWrite();
                instance.setResourceItem(builderForValue.build());
                return this;
            }
            public Builder mergeResourceItem(ResourceItem value) {
                copyOnWrite();
                instance.mergeResourceItem(value);
                return this;
            }
            public Builder clearResourceItem() {  copyOnWrite();
                instance.clearResourceItem();
                return this;
            }

            @Override
            public String getProtocolType() {
                return instance.getProtocolType();
            }
            @Override
            public ByteString
                    getProtocolTypeBytes() {
                return instance.getProtocolTypeBytes();
            }
            public Builder setProtocolType(
                    String value) {
                copyOnWrite();
                instance.setProtocolType(value);
                return this;
            }
            public Builder clearProtocolType() {
                copyOnWrite();
                instance.clearProtocolType();
                return this;
            }
            public Builder setProtocolTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setProtocolTypeBytes(value);
                return this;
            }

            @Override
            public String getTextValue() {
                return instance.getTextValue();
            }
            @Override
            public ByteString
                    getTextValueBytes() {
                return instance.getTextValueBytes();
            }
            public Builder setTextValue(
                    String value) {
                copyOnWrite();
                instance.setTextValue(value);
                return this;
            }
            public Builder clearTextValue() {
                copyOnWrite();
                instance.clearTextValue();
                return this;
            }
            public Builder setTextValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextValueBytes(value);
                return this;
            }

            @Override
            public String getXpath() {
                return instance.getXpath();
            }
            @Override
            public ByteString
                    getXpathBytes() {
                return instance.getXpathBytes();
            }
            public Builder setXpath(
                    String value) {
                copyOnWrite();
                instance.setXpath(value);
                return this;
            }
            public Builder clearXpath() {
                copyOnWrite();
                instance.clearXpath();
                return this;
            }
            public Builder setXpathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setXpathBytes(value);
                return this;
            }

            @Override
            public int getIndex() {
                return instance.getIndex();
            }
            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }
            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }

            @Override
            public String getHyperlink() {
                return instance.getHyperlink();
            }
            @Override
            public ByteString
                    getHyperlinkBytes() {
                return instance.getHyperlinkBytes();
            }
            public Builder setHyperlink(
                    String value) {
                copyOnWrite();
                instance.setHyperlink(value);
                return this;
            }
            public Builder clearHyperlink() {
                copyOnWrite();
                instance.clearHyperlink();
                return this;
            }
            public Builder setHyperlinkBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHyperlinkBytes(value);
                return this;
            }

            @Override
            public String getUrlScheme() {
                return instance.getUrlScheme();
            }
            @Override
            public ByteString
                    getUrlSchemeBytes() {
                return instance.getUrlSchemeBytes();
            }
            public Builder setUrlScheme(
                    String value) {
                copyOnWrite();
                instance.setUrlScheme(value);
                return this;
            }
            public Builder clearUrlScheme() {
                copyOnWrite();
                instance.clearUrlScheme();
                return this;
            }
            public Builder setUrlSchemeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlSchemeBytes(value);
                return this;
            }

            @Override
            public String getAppState() {
                return instance.getAppState();
            }
            @Override
            public ByteString
                    getAppStateBytes() {
                return instance.getAppStateBytes();
            }
            public Builder setAppState(
                    String value) {
                copyOnWrite();
                instance.setAppState(value);
                return this;
            }
            public Builder clearAppState() {
                copyOnWrite();
                instance.clearAppState();
                return this;
            }
            public Builder setAppStateBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppStateBytes(value);
                return this;
            }

            @Override
            public String getNetworkState() {
                return instance.getNetworkState();
            }
            @Override
            public ByteString
                    getNetworkStateBytes() {
                return instance.getNetworkStateBytes();
            }
            public Builder setNetworkState(
                    String value) {
                copyOnWrite();
                instance.setNetworkState(value);
                return this;
            }
            public Builder clearNetworkState() {
                copyOnWrite();
                instance.clearNetworkState();
                return this;
            }
            public Builder setNetworkStateBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNetworkStateBytes(value);
                return this;
            }

            @Override
            public String getAppChannel() {
                return instance.getAppChannel();
            }
            @Override
            public ByteString
                    getAppChannelBytes() {
                return instance.getAppChannelBytes();
            }
            public Builder setAppChannel(
                    String value) {
                copyOnWrite();
                instance.setAppChannel(value);
                return this;
            }
            public Builder clearAppChannel() {
                copyOnWrite();
                instance.clearAppChannel();
                return this;
            }
            public Builder setAppChannelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppChannelBytes(value);
                return this;
            }

            @Override
            public String getPageName() {
                return instance.getPageName();
            }
            @Override
            public ByteString
                    getPageNameBytes() {
                return instance.getPageNameBytes();
            }
            public Builder setPageName(
                    String value) {
                copyOnWrite();
                instance.setPageName(value);
                return this;
            }
            public Builder clearPageName() {
                copyOnWrite();
                instance.clearPageName();
                return this;
            }
            public Builder setPageNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPageNameBytes(value);
                return this;
            }

            @Override
            public String getPlatformVersion() {
                return instance.getPlatformVersion();
            }
            @Override
            public ByteString
                    getPlatformVersionBytes() {
                return instance.getPlatformVersionBytes();
            }
            public Builder setPlatformVersion(
                    String value) {
                copyOnWrite();
                instance.setPlatformVersion(value);
                return this;
            }
            public Builder clearPlatformVersion() {
                copyOnWrite();
                instance.clearPlatformVersion();
                return this;
            }
            public Builder setPlatformVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformVersionBytes(value);
                return this;
            }

            @Override
            public String getDeviceBrand() {
                return instance.getDeviceBrand();
            }
            @Override
            public ByteString
                    getDeviceBrandBytes() {
                return instance.getDeviceBrandBytes();
            }
            public Builder setDeviceBrand(
                    String value) {
                copyOnWrite();
                instance.setDeviceBrand(value);
                return this;
            }
            public Builder clearDeviceBrand() {
                copyOnWrite();
                instance.clearDeviceBrand();
                return this;
            }
            public Builder setDeviceBrandBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceBrandBytes(value);
                return this;
            }

            @Override
            public String getDeviceModel() {
                return instance.getDeviceModel();
            }
            @Override
            public ByteString
                    getDeviceModelBytes() {
                return instance.getDeviceModelBytes();
            }
            public Builder setDeviceModel(
                    String value) {
                copyOnWrite();
                instance.setDeviceModel(value);
                return this;
            }
            public Builder clearDeviceModel() {
                copyOnWrite();
                instance.clearDeviceModel();
                return this;
            }
            public Builder setDeviceModelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceModelBytes(value);
                return this;
            }

            @Override
            public String getDeviceType() {
                return instance.getDeviceType();
            }
            @Override
            public ByteString
                    getDeviceTypeBytes() {
                return instance.getDeviceTypeBytes();
            }
            public Builder setDeviceType(
                    String value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }
            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }
            public Builder setDeviceTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceTypeBytes(value);
                return this;
            }

            @Override
            public String getOperatingSystem() {
                return instance.getOperatingSystem();
            }
            @Override
            public ByteString
                    getOperatingSystemBytes() {
                return instance.getOperatingSystemBytes();
            }
            public Builder setOperatingSystem(
                    String value) {
                copyOnWrite();
                instance.setOperatingSystem(value);
                return this;
            }
            public Builder clearOperatingSystem() {
                copyOnWrite();
                instance.clearOperatingSystem();
                return this;
            }
            public Builder setOperatingSystemBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOperatingSystemBytes(value);
                return this;
            }

            @Override
            public String getAppName() {
                return instance.getAppName();
            }
            @Override
            public ByteString
                    getAppNameBytes() {
                return instance.getAppNameBytes();
            }
            public Builder setAppName(
                    String value) {
                copyOnWrite();
                instance.setAppName(value);
                return this;
            }
            public Builder clearAppName() {
                copyOnWrite();
                instance.clearAppName();
                return this;
            }
            public Builder setAppNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppNameBytes(value);
                return this;
            }

            @Override
            public double getLatitude() {
                return instance.getLatitude();
            }
            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            @Override
            public double getLongitude() {
                return instance.getLongitude();
            }
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            @Override
            public String getImei() {
                return instance.getImei();
            }
            @Override
            public ByteString
                    getImeiBytes() {
                return instance.getImeiBytes();
            }
            public Builder setImei(
                    String value) {
                copyOnWrite();
                instance.setImei(value);
                return this;
            }
            public Builder clearImei() {
                copyOnWrite();
                instance.clearImei();
                return this;
            }
            public Builder setImeiBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setImeiBytes(value);
                return this;
            }

            @Override
            public String getAndroidId() {
                return instance.getAndroidId();
            }
            @Override
            public ByteString
                    getAndroidIdBytes() {
                return instance.getAndroidIdBytes();
            }
            public Builder setAndroidId(
                    String value) {
                copyOnWrite();
                instance.setAndroidId(value);
                return this;
            }
            public Builder clearAndroidId() {
                copyOnWrite();
                instance.clearAndroidId();
                return this;
            }
            public Builder setAndroidIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAndroidIdBytes(value);
                return this;
            }

            @Override
            public String getOaid() {
                return instance.getOaid();
            }
            @Override
            public ByteString
                    getOaidBytes() {
                return instance.getOaidBytes();
            }
            public Builder setOaid(
                    String value) {
                copyOnWrite();
                instance.setOaid(value);
                return this;
            }
            public Builder clearOaid() {
                copyOnWrite();
                instance.clearOaid();
                return this;
            }
            public Builder setOaidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOaidBytes(value);
                return this;
            }

            @Override
            public String getGoogleAdvertisingId() {
                return instance.getGoogleAdvertisingId();
            }
            @Override
            public ByteString
                    getGoogleAdvertisingIdBytes() {
                return instance.getGoogleAdvertisingIdBytes();
            }
            public Builder setGoogleAdvertisingId(
                    String value) {
                copyOnWrite();
                instance.setGoogleAdvertisingId(value);
                return this;
            }
            public Builder clearGoogleAdvertisingId() {
                copyOnWrite();
                instance.clearGoogleAdvertisingId();
                return this;
            }
            public Builder setGoogleAdvertisingIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGoogleAdvertisingIdBytes(value);
                return this;
            }

            @Override
            public String getIdfa() {
                return instance.getIdfa();
            }
            @Override
            public ByteString
                    getIdfaBytes() {
                return instance.getIdfaBytes();
            }
            public Builder setIdfa(
                    String value) {
                copyOnWrite();
                instance.setIdfa(value);
                return this;
            }
            public Builder clearIdfa() {
                copyOnWrite();
                instance.clearIdfa();
                return this;
            }
            public Builder setIdfaBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdfaBytes(value);
                return this;
            }

            @Override
            public String getIdfv() {
                return instance.getIdfv();
            }
            @Override
            public ByteString
                    getIdfvBytes() {
                return instance.getIdfvBytes();
            }
            public Builder setIdfv(
                    String value) {
                copyOnWrite();
                instance.setIdfv(value);
                return this;
            }
            public Builder clearIdfv() {
                copyOnWrite();
                instance.clearIdfv();
                return this;
            }
            public Builder setIdfvBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdfvBytes(value);
                return this;
            }

            @Override
            public String getOrientation() {
                return instance.getOrientation();
            }
            @Override
            public ByteString
                    getOrientationBytes() {
                return instance.getOrientationBytes();
            }
            public Builder setOrientation(
                    String value) {
                copyOnWrite();
                instance.setOrientation(value);
                return this;
            }
            public Builder clearOrientation() {
                copyOnWrite();
                instance.clearOrientation();
                return this;
            }
            public Builder setOrientationBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOrientationBytes(value);
                return this;
            }

            @Override
            public String getProjectKey() {
                return instance.getProjectKey();
            }
            @Override
            public ByteString
                    getProjectKeyBytes() {
                return instance.getProjectKeyBytes();
            }
            public Builder setProjectKey(
                    String value) {
                copyOnWrite();
                instance.setProjectKey(value);
                return this;
            }
            public Builder clearProjectKey() {
                copyOnWrite();
                instance.clearProjectKey();
                return this;
            }
            public Builder setProjectKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setProjectKeyBytes(value);
                return this;
            }

            @Override
            public long getSendTime() {
                return instance.getSendTime();
            }
            public Builder setSendTime(long value) {
                copyOnWrite();
                instance.setSendTime(value);
                return this;
            }
            public Builder clearSendTime() {
                copyOnWrite();
                instance.clearSendTime();
                return this;
            }

            @Override
            public String getUserKey() {
                return instance.getUserKey();
            }
            @Override
            public ByteString
                    getUserKeyBytes() {
                return instance.getUserKeyBytes();
            }
            public Builder setUserKey(
                    String value) {
                copyOnWrite();
                instance.setUserKey(value);
                return this;
            }
            public Builder clearUserKey() {
                copyOnWrite();
                instance.clearUserKey();
                return this;
            }
            public Builder setUserKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserKeyBytes(value);
                return this;
            }

            @Override
            public String getXcontent() {
                return instance.getXcontent();
            }
            @Override
            public ByteString
                    getXcontentBytes() {
                return instance.getXcontentBytes();
            }
            public Builder setXcontent(
                    String value) {
                copyOnWrite();
                instance.setXcontent(value);
                return this;
            }
            public Builder clearXcontent() {
                copyOnWrite();
                instance.clearXcontent();
                return this;
            }
            public Builder setXcontentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setXcontentBytes(value);
                return this;
            }

            @Override
            public String getTimezoneOffset() {
                return instance.getTimezoneOffset();
            }
            @Override
            public ByteString
                    getTimezoneOffsetBytes() {
                return instance.getTimezoneOffsetBytes();
            }
            public Builder setTimezoneOffset(
                    String value) {
                copyOnWrite();
                instance.setTimezoneOffset(value);
                return this;
            }
            public Builder clearTimezoneOffset() {
                copyOnWrite();
                instance.clearTimezoneOffset();
                return this;
            }
            public Builder setTimezoneOffsetBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTimezoneOffsetBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventV3Dto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "deviceId_",
                            "userId_",
                            "gioId_",
                            "sessionId_",
                            "dataSourceId_",
                            "eventType_",
                            "platform_",
                            "timestamp_",
                            "domain_",
                            "path_",
                            "query_",
                            "title_",
                            "referralPage_",
                            "globalSequenceId_",
                            "eventSequenceId_",
                            "screenHeight_",
                            "screenWidth_",
                            "language_",
                            "sdkVersion_",
                            "appVersion_",
                            "extraSdk_",
                            ExtraSdkDefaultEntryHolder.defaultEntry,
                            "eventName_",
                            "pageShowTimestamp_",
                            "attributes_",
                            AttributesDefaultEntryHolder.defaultEntry,
                            "resourceItem_",
                            "protocolType_",
                            "textValue_",
                            "xpath_",
                            "index_",
                            "hyperlink_",
                            "urlScheme_",
                            "appState_",
                            "networkState_",
                            "appChannel_",
                            "pageName_",
                            "platformVersion_",
                            "deviceBrand_",
                            "deviceModel_",
                            "deviceType_",
                            "operatingSystem_",
                            "appName_",
                            "latitude_",
                            "longitude_",
                            "imei_",
                            "androidId_",
                            "oaid_",
                            "googleAdvertisingId_",
                            "idfa_",
                            "idfv_",
                            "orientation_",
                            "projectKey_",
                            "sendTime_",
                            "userKey_",
                            "xcontent_",
                            "timezoneOffset_",
                    };
                    String info =
                            "\u00007\0\u0001\u000197\u0002\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u0002\t\u0208\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0002\u000f\u0004\u0010\u0004\u0011\u0004\u0012\u0208\u0013\u0208\u0014\u0208\u00152\u0016\u0208\u0017\u0002\u00182\u0019\u1009\0\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0004\u001e\u0208\u001f\u0208 \u0208!\u0208\"\u0208#\u0208$\u0208%\u0208&\u0208'\u0208(\u0208*\u0208,\0-\0.\u0208/\u02080\u02081\u02082\u02083\u02084\u02085\u02086\u00027\u02088\u02089\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<EventV3Dto> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventV3Dto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EventV3Dto>(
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
                default:
                    throw null;
            }
        }

        private static final EventV3Dto DEFAULT_INSTANCE;
        static {
            EventV3Dto defaultInstance = new EventV3Dto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    EventV3Dto.class, defaultInstance);
        }

        public static EventV3Dto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EventV3Dto> PARSER;

        public static Parser<EventV3Dto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EventV3ListOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        List<EventV3Dto>
        getValuesList();
        EventV3Dto getValues(int index);
        int getValuesCount();
    }
    public static final class EventV3List extends
            GeneratedMessageLite<
                    EventV3List, EventV3List.Builder> implements
            EventV3ListOrBuilder {
        private EventV3List() {
            values_ = emptyProtobufList();
        }
        public static final int VALUES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<EventV3Dto> values_;
        @Override
        public List<EventV3Dto> getValuesList() {
            return values_;
        }
        public List<? extends EventV3DtoOrBuilder>
        getValuesOrBuilderList() {
            return values_;
        }
        @Override
        public int getValuesCount() {
            return values_.size();
        }
        @Override
        public EventV3Dto getValues(int index) {
            return values_.get(index);
        }
        public EventV3DtoOrBuilder getValuesOrBuilder(
                int index) {
            return values_.get(index);
        }
        private void ensureValuesIsMutable() {
            Internal.ProtobufList<EventV3Dto> tmp = values_;
            if (!tmp.isModifiable()) {
                values_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setValues(
                int index, EventV3Dto value) {
            value.getClass();
            ensureValuesIsMutable();
            values_.set(index, value);
        }
        private void addValues(EventV3Dto value) {
            value.getClass();
            ensureValuesIsMutable();
            values_.add(value);
        }
        private void addValues(
                int index, EventV3Dto value) {
            value.getClass();
            ensureValuesIsMutable();
            values_.add(index, value);
        }
        private void addAllValues(
                Iterable<? extends EventV3Dto> values) {
            ensureValuesIsMutable();
            AbstractMessageLite.addAll(
                    values, values_);
        }
        private void clearValues() {
            values_ = emptyProtobufList();
        }
        private void removeValues(int index) {
            ensureValuesIsMutable();
            values_.remove(index);
        }

        public static EventV3List parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EventV3List parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EventV3List parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EventV3List parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EventV3List parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static EventV3List parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EventV3List parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static EventV3List parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EventV3List parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static EventV3List parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EventV3List parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EventV3List parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(EventV3List prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EventV3List, Builder> implements
                EventV3ListOrBuilder {
            // Construct using com.growingio.android.protobuf.EventV3Protocol.EventV3List.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public List<EventV3Dto> getValuesList() {
                return Collections.unmodifiableList(
                        instance.getValuesList());
            }
            @Override
            public int getValuesCount() {
                return instance.getValuesCount();
            }
            @Override
            public EventV3Dto getValues(int index) {
                return instance.getValues(index);
            }
            public Builder setValues(
                    int index, EventV3Dto value) {
                copyOnWrite();
                instance.setValues(index, value);
                return this;
            }
            public Builder setValues(
                    int index, EventV3Dto.Builder builderForValue) {
                copyOnWrite();
                instance.setValues(index,
                        builderForValue.build());
                return this;
            }
            public Builder addValues(EventV3Dto value) {
                copyOnWrite();
                instance.addValues(value);
                return this;
            }
            public Builder addValues(
                    int index, EventV3Dto value) {
                copyOnWrite();
                instance.addValues(index, value);
                return this;
            }
            public Builder addValues(
                    EventV3Dto.Builder builderForValue) {
                copyOnWrite();
                instance.addValues(builderForValue.build());
                return this;
            }
            public Builder addValues(
                    int index, EventV3Dto.Builder builderForValue) {
                copyOnWrite();
                instance.addValues(index, builderForValue.build());
                return this;
            }
            public Builder addAllValues(
                    Iterable<? extends EventV3Dto> values) {
                copyOnWrite();
                instance.addAllValues(values);
                return this;
            }
            public Builder clearValues() {
                copyOnWrite();
                instance.clearValues();
                return this;
            }
            public Builder removeValues(int index) {
                copyOnWrite();
                instance.removeValues(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventV3List();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "values_",
                            EventV3Dto.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<EventV3List> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventV3List.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EventV3List>(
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
                default:
                    throw null;
            }
        }

        private static final EventV3List DEFAULT_INSTANCE;
        static {
            EventV3List defaultInstance = new EventV3List();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    EventV3List.class, defaultInstance);
        }

        public static EventV3List getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EventV3List> PARSER;

        public static Parser<EventV3List> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ResourceItemOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        String getId();
        ByteString
                getIdBytes();

        String getKey();
        ByteString
                getKeyBytes();

        int getAttributesCount();
        boolean containsAttributes(
                String key);
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getAttributes();
        Map<String, String>
        getAttributesMap();

        String getAttributesOrDefault(
                String key,
                /* nullable */
                String defaultValue);

        String getAttributesOrThrow(
                String key);
    }
    public static final class ResourceItem extends
            GeneratedMessageLite<
                    ResourceItem, ResourceItem.Builder> implements
            ResourceItemOrBuilder {
        private ResourceItem() {
            id_ = "";
            key_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private String id_;
        @Override
        public String getId() {
            return id_;
        }
        @Override
        public ByteString
                getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }
        private void setId(
                String value) {
            value.getClass();

            id_ = value;
        }
        private void clearId() {

            id_ = getDefaultInstance().getId();
        }
        private void setIdBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int KEY_FIELD_NUMBER = 2;
        private String key_;
        @Override
        public String getKey() {
            return key_;
        }
        @Override
        public ByteString
                getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }
        private void setKey(
                String value) {
            value.getClass();

            key_ = value;
        }
        private void clearKey() {

            key_ = getDefaultInstance().getKey();
        }
        private void setKeyBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();

        }

        public static final int ATTRIBUTES_FIELD_NUMBER = 3;

        public static final class AttributesDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");

            private AttributesDefaultEntryHolder() {
            }
        }
        private MapFieldLite<
                String, String> attributes_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetAttributes() {
            return attributes_;
        }
        private MapFieldLite<String, String>
        internalGetMutableAttributes() {
            if (!attributes_.isMutable()) {
                attributes_ = attributes_.mutableCopy();
            }
            return attributes_;
        }

        @Override
        public int getAttributesCount() {
            return internalGetAttributes().size();
        }

        @Override
        public boolean containsAttributes(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetAttributes().containsKey(key);
        }
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getAttributes() {
            return getAttributesMap();
        }
        @Override

        public Map<String, String> getAttributesMap() {
            return Collections.unmodifiableMap(
                    internalGetAttributes());
        }
        @Override

        public String getAttributesOrDefault(
                String key,
                /* nullable */
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, String> map =
                    internalGetAttributes();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override

        public String getAttributesOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, String> map =
                    internalGetAttributes();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private Map<String, String>
        getMutableAttributesMap() {
            return internalGetMutableAttributes();
        }

        public static ResourceItem parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ResourceItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ResourceItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ResourceItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ResourceItem parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ResourceItem parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ResourceItem parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ResourceItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ResourceItem parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ResourceItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ResourceItem parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ResourceItem parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ResourceItem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ResourceItem, Builder> implements
                ResourceItemOrBuilder {
            // Construct using com.growingio.android.protobuf.EventV3Protocol.ResourceItem.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getId() {
                return instance.getId();
            }
            @Override
            public ByteString
                    getIdBytes() {
                return instance.getIdBytes();
            }
            public Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public String getKey() {
                return instance.getKey();
            }
            @Override
            public ByteString
                    getKeyBytes() {
                return instance.getKeyBytes();
            }
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

            @Override
            public int getAttributesCount() {
                return instance.getAttributesMap().size();
            }
            @Override

            public boolean containsAttributes(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getAttributesMap().containsKey(key);
            }
            /**
             * Use {@link #getAttributesMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getAttributes() {
                return getAttributesMap();
            }
            @Override

            public Map<String, String> getAttributesMap() {
                return Collections.unmodifiableMap(
                        instance.getAttributesMap());
            }
            @Override

            public String getAttributesOrDefault(
                    String key,
                    /* nullable */
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getAttributesMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            @Override

            public String getAttributesOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getAttributesMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearAttributes() {  copyOnWrite();
                instance.getMutableAttributesMap().clear();
                return this;
            }

            public Builder removeAttributes(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableAttributesMap().remove(key);
                return this;
            }
            public Builder putAttributes(
                    String key,
                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableAttributesMap().put(key, value);
                return this;
            }

            public Builder putAllAttributes(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableAttributesMap().putAll(values);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ResourceItem();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "key_",
                            "attributes_",
                            AttributesDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\0\u0003\0\0\u0001\u0003\u0003\u0001\0\0\u0001\u0208\u0002\u0208\u00032";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ResourceItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (ResourceItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ResourceItem>(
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
                default:
                    throw null;
            }
        }

        private static final ResourceItem DEFAULT_INSTANCE;
        static {
            ResourceItem defaultInstance = new ResourceItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ResourceItem.class, defaultInstance);
        }

        public static ResourceItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ResourceItem> PARSER;

        public static Parser<ResourceItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
