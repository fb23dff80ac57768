package com.core.common.bean.commom;

import com.core.common.bean.BaseBean;

/**
 * One VIP right as the server lists it: icon, title, description and how many the right gives.
 */
public class VipRightBean extends BaseBean {
    private String image_url;
    private String title;
    private String content;
    private Integer total_count;
    private String right_type;

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public String getRight_type() {
        return right_type;
    }
}
