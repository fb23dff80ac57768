package com.obrovan.base.miim.im.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 
 * 登录响应
 * 
 */
public final class ClientAuthRsOuterClass$ClientAuthRs extends
    GeneratedMessageLite<ClientAuthRsOuterClass$ClientAuthRs, ClientAuthRsOuterClass$ClientAuthRs.Builder> implements
    ClientAuthRsOuterClass$ClientAuthRsOrBuilder {
  private ClientAuthRsOuterClass$ClientAuthRs() {
    desc_ = "";
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  @Override
  public int getCode() {
    return code_;
  }
  private void setCode(int value) {
    
    code_ = value;
  }
  private void clearCode() {
    
    code_ = 0;
  }

  public static final int DESC_FIELD_NUMBER = 2;
  private String desc_;
  @Override
  public String getDesc() {
    return desc_;
  }
  /**
   * <pre>
   * 结果描述
   * </pre>
   *
   * <code>string desc = 2;</code>
   */
  @Override
  public ByteString
      getDescBytes() {
    return ByteString.copyFromUtf8(desc_);
  }
  /**
   * <pre>
   * 结果描述
   * </pre>
   *
   * <code>string desc = 2;</code>
   */
  private void setDesc(
      String value) {
    value.getClass();
  
    desc_ = value;
  }
  /**
   * <pre>
   * 结果描述
   * </pre>
   *
   * <code>string desc = 2;</code>
   */
  private void clearDesc() {
    
    desc_ = getDefaultInstance().getDesc();
  }
  /**
   * <pre>
   * 结果描述
   * </pre>
   *
   * <code>string desc = 2;</code>
   */
  private void setDescBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    desc_ = value.toStringUtf8();
    
  }

  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ClientAuthRsOuterClass$ClientAuthRs parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ClientAuthRsOuterClass$ClientAuthRs prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * 
   * 登录响应
   * 
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ClientAuthRsOuterClass$ClientAuthRs, Builder> implements
      ClientAuthRsOuterClass$ClientAuthRsOrBuilder {
    // Construct using com.obrovan.base.miim.im.bean.ClientAuthRsOuterClass$ClientAuthRs.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getCode() {
      return instance.getCode();
    }
    /**
     * <code>int32 code = 1;</code>
     */
    public Builder setCode(int value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }

    @Override
    public String getDesc() {
      return instance.getDesc();
    }
    /**
     * <pre>
     * 结果描述
     * </pre>
     *
     * <code>string desc = 2;</code>
     */
    @Override
    public ByteString
        getDescBytes() {
      return instance.getDescBytes();
    }
    /**
     * <pre>
     * 结果描述
     * </pre>
     *
     * <code>string desc = 2;</code>
     */
    public Builder setDesc(
        String value) {
      copyOnWrite();
      instance.setDesc(value);
      return this;
    }
    /**
     * <pre>
     * 结果描述
     * </pre>
     *
     * <code>string desc = 2;</code>
     */
    public Builder clearDesc() {
      copyOnWrite();
      instance.clearDesc();
      return this;
    }
    /**
     * <pre>
     * 结果描述
     * </pre>
     *
     * <code>string desc = 2;</code>
     */
    public Builder setDescBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDescBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientAuthRsOuterClass$ClientAuthRs();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "desc_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ClientAuthRsOuterClass$ClientAuthRs> parser = PARSER;
        if (parser == null) {
          synchronized (ClientAuthRsOuterClass$ClientAuthRs.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ClientAuthRsOuterClass$ClientAuthRs>(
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


  private static final ClientAuthRsOuterClass$ClientAuthRs DEFAULT_INSTANCE;
  static {
    ClientAuthRsOuterClass$ClientAuthRs defaultInstance = new ClientAuthRsOuterClass$ClientAuthRs();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ClientAuthRsOuterClass$ClientAuthRs.class, defaultInstance);
  }

  public static ClientAuthRsOuterClass$ClientAuthRs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ClientAuthRsOuterClass$ClientAuthRs> PARSER;

  public static Parser<ClientAuthRsOuterClass$ClientAuthRs> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
