package com.business.gift.common.bean;

import com.core.common.bean.gift.Gift;
import com.core.common.bean.member.Member;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.Pair;

/**
 * What the gift banner (GiftFloatSingleView) shows: the gift, who sent it to whom, the room members
 * it names, and the queue of combo counts still to show (shared with the message it came from).
 */
public class GiftEnterAnimBean {
    private Gift gift;
    private Member sendMember;
    private Member acceptMember;
    private ConcurrentLinkedDeque<Pair<Integer, Integer>> giftCountDeque;
    private ArrayList<Member> liveMembers;

    public Gift getGift() { return gift; }
    public void setGift(Gift gift) { this.gift = gift; }
    public Member getSendMember() { return sendMember; }
    public void setSendMember(Member sendMember) { this.sendMember = sendMember; }
    public Member getAcceptMember() { return acceptMember; }
    public void setAcceptMember(Member acceptMember) { this.acceptMember = acceptMember; }
    public ConcurrentLinkedDeque<Pair<Integer, Integer>> getGiftCountDeque() { return giftCountDeque; }
    public void setGiftCountDeque(ConcurrentLinkedDeque<Pair<Integer, Integer>> giftCountDeque) { this.giftCountDeque = giftCountDeque; }
    public ArrayList<Member> getLiveMembers() { return liveMembers; }
    public void setLiveMembers(ArrayList<Member> liveMembers) { this.liveMembers = liveMembers; }
}
