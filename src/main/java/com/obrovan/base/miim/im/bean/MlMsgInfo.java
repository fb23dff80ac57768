package com.obrovan.base.miim.im.bean;

/** A message the IM client hands to its listeners, with where it came from ("online", "offline_msg", "history" ...). */
public class MlMsgInfo {
    private PushMsgRsOuterClass$MsgData msg;
    private String msgFromType;

    public PushMsgRsOuterClass$MsgData getMsg() { return msg; }
    public void setMsg(PushMsgRsOuterClass$MsgData msg) { this.msg = msg; }
    public String getMsgFromType() { return msgFromType; }
    public void setMsgFromType(String msgFromType) { this.msgFromType = msgFromType; }
}
