package com.business.gift.download.bean;

import com.core.common.bean.BaseBean;

import java.util.List;

/**
 * The gift animation resources the server lists: per gift its id, the zip's url and the gift type
 * it belongs to.
 */
public class GiftResResponse extends BaseBean {
    private List<GiftRes> resUrlList;

    public List<GiftRes> getResUrlList() {
        return resUrlList;
    }

    public static class GiftRes extends BaseBean {
        private String id;
        private String url;
        private String gift_type;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getGift_type() {
            return gift_type;
        }
    }
}
