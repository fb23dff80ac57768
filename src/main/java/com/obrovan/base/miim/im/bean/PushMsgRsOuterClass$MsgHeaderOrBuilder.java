/*
 * Read-only accessors shared by the MsgHeader message and its builder, covering routing ids,
 * conversation and sequence numbers, timestamps, content types, flags and an optional push
 * configuration. Each string field also has a ByteString accessor for its UTF-8 form.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PushMsgRsOuterClass$MsgHeaderOrBuilder extends MessageLiteOrBuilder {
   String getTopic();

   ByteString getTopicBytes();

   String getSendId();

   ByteString getSendIdBytes();

   String getRecvId();

   ByteString getRecvIdBytes();

   int getConvType();

   String getCliMsgId();

   ByteString getCliMsgIdBytes();

   int getContentType();

   int getBizContentType();

   String getSenderProfile();

   ByteString getSenderProfileBytes();

   long getBoxSeqId();

   long getSendTime();

   long getSvrMsgId();

   String getConvId();

   ByteString getConvIdBytes();

   long getConvSeqId();

   /**
    * Repeated field: the list, count and indexed getters read the same entries, so an index must
    * stay below getAtUserIdsCount().
    */
   List<String> getAtUserIdsList();

   int getAtUserIdsCount();

   String getAtUserIds(int index);

   ByteString getAtUserIdsBytes(int index);

   List<String> getSpecRecvIdsList();

   int getSpecRecvIdsCount();

   String getSpecRecvIds(int index);

   ByteString getSpecRecvIdsBytes(int index);

   long getFlags();

   int getBizDirection();

   /**
    * Raw enum number; getPriority() returns the same field as IMConstants$Priority.
    */
   int getPriorityValue();

   IMConstants$Priority getPriority();

   String getExtra();

   ByteString getExtraBytes();

   boolean hasPushInfo();

   PushMsgRsOuterClass$PushConfig getPushInfo();

   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
