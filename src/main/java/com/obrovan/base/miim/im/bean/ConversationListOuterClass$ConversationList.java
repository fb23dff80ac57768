package com.obrovan.base.miim.im.bean;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ConversationListOuterClass$ConversationList extends
    GeneratedMessageLite<ConversationListOuterClass$ConversationList, ConversationListOuterClass$ConversationList.Builder> implements
    ConversationListOuterClass$ConversationListOrBuilder {
  private ConversationListOuterClass$ConversationList() {
    list_ = emptyProtobufList();
  }
  public static final int LIST_FIELD_NUMBER = 1;
  private Internal.ProtobufList<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> list_;
  public java.util.List<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> getListList() {
    return list_;
  }
  public java.util.List<? extends com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfoOrBuilder> 
      getListOrBuilderList() {
    return list_;
  }
  @Override
  public int getListCount() {
    return list_.size();
  }
  @Override
  public com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo getList(int index) {
    return list_.get(index);
  }
  public com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfoOrBuilder getListOrBuilder(
      int index) {
    return list_.get(index);
  }
  // Replaces a shared immutable list with a private mutable copy before any change.
  private void ensureListIsMutable() {
    Internal.ProtobufList<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> tmp = list_;
    if (!tmp.isModifiable()) {
      list_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setList(
      int index, com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo value) {
    value.getClass();
  ensureListIsMutable();
    list_.set(index, value);
  }
  private void addList(com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo value) {
    value.getClass();
  ensureListIsMutable();
    list_.add(value);
  }
  private void addList(
      int index, com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo value) {
    value.getClass();
  ensureListIsMutable();
    list_.add(index, value);
  }
  private void addAllList(
      java.lang.Iterable<? extends com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> values) {
    ensureListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, list_);
  }
  private void clearList() {
    list_ = emptyProtobufList();
  }
  private void removeList(int index) {
    ensureListIsMutable();
    list_.remove(index);
  }

  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList, Builder>
      implements
      com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationListOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public java.util.List<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> getListList() {
      return java.util.Collections.unmodifiableList(
          instance.getListList());
    }
    @Override
    public int getListCount() {
      return instance.getListCount();
    }
    @Override
    public com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo getList(int index) {
      return instance.getList(index);
    }
    public Builder setList(
        int index, com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo value) {
      copyOnWrite();
      instance.setList(index, value);
      return this;
    }
    public Builder setList(
        int index, com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setList(index, builderForValue.build());
      return this;
    }
    public Builder addList(com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo value) {
      copyOnWrite();
      instance.addList(value);
      return this;
    }
    public Builder addList(
        int index, com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo value) {
      copyOnWrite();
      instance.addList(index, value);
      return this;
    }
    public Builder addList(
        com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addList(builderForValue.build());
      return this;
    }
    public Builder addList(
        int index, com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addList(index, builderForValue.build());
      return this;
    }
    public Builder addAllList(
        java.lang.Iterable<? extends com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> values) {
      copyOnWrite();
      instance.addAllList(values);
      return this;
    }
    public Builder clearList() {
      copyOnWrite();
      instance.clearList();
      return this;
    }
    public Builder removeList(int index) {
      copyOnWrite();
      instance.removeList(index);
      return this;
    }

  }
  // Lite runtime hook: creates instances and builders, describes the field layout and hands out the parser.
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "list_",
            com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo.class,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList> parser = PARSER;
        if (parser == null) {
          synchronized (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList>(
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


  private static final com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList DEFAULT_INSTANCE;
  static {
    ConversationListOuterClass$ConversationList defaultInstance = new ConversationListOuterClass$ConversationList();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ConversationListOuterClass$ConversationList.class, defaultInstance);
  }

  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList> PARSER;

  public static com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
