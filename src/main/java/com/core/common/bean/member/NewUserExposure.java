/*
 * Carries a reward notice's counts, text and gift in private fields, each with a getter and setter
 * and no other logic. The four counts are boxed Integer, so a count that was never set reads as
 * null rather than 0.
 */
package com.core.common.bean.member;

import com.core.common.bean.BaseBean;
import com.core.common.bean.gift.Gift;

/**
 * Rewards shown to a new (or returning, backUser) member: card, diamond, match-card and chat-card counts, a gift and a text.
 */
public class NewUserExposure extends BaseBean {
    private Integer card_count;
    private Integer diamond_count;
    private Integer match_card_count;
    private Integer chat_card_count;
    private String content;
    private Gift gift;
    /**
     * Primitive boolean: it cannot be null and starts false, so a notice that never sets it is
     * treated as a new member rather than a returning one.
     */
    private boolean backUser;

    public Integer getCard_count() {
        return card_count;
    }

    public void setCard_count(Integer card_count) {
        this.card_count = card_count;
    }

    public Integer getDiamond_count() {
        return diamond_count;
    }

    public void setDiamond_count(Integer diamond_count) {
        this.diamond_count = diamond_count;
    }

    public Integer getMatch_card_count() {
        return match_card_count;
    }

    public void setMatch_card_count(Integer match_card_count) {
        this.match_card_count = match_card_count;
    }

    public Integer getChat_card_count() {
        return chat_card_count;
    }

    public void setChat_card_count(Integer chat_card_count) {
        this.chat_card_count = chat_card_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    /**
     * Named isBackUser rather than getBackUser, as usual for a boolean getter; returns false
     * unless setBackUser(true) was called.
     */
    public boolean isBackUser() {
        return backUser;
    }

    public void setBackUser(boolean backUser) {
        this.backUser = backUser;
    }

}
