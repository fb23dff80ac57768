/*
 * Holds one page of the call-record list: the records plus a flag for the last page. Each record
 * carries the other party's identity and display data, the call start and duration, and several
 * status fields. There are no setters, so callers only read an instance through its getters.
 */
package com.garsavo.bean.net;

import com.core.common.bean.BaseBean;
import com.core.common.bean.member.LevelIntimacy;
import com.core.common.bean.member.response.MemberPropsBean;

import java.util.List;

/**
 * One page of the call records: the records and whether it is the last page.
 */
public class CallRecordBean extends BaseBean {
    private List<CallRecord> call_records;
    private boolean is_over;

    /**
     * Returns null when the list was never set, so callers cannot count on an empty list.
     */
    public List<CallRecord> getCall_records() {
        return call_records;
    }

    /**
     * The getter takes the field's own name rather than a generated isX name. It reads false when
     * the flag was never set, which looks the same as "not the last page".
     */
    public boolean is_over() {
        return is_over;
    }

    public static class CallRecord extends BaseBean {
        private int id;
        private String target_uid;
        private String target_id;
        private String avatar;
        private String nickname;
        private String note_name;
        private LevelIntimacy wealth_level;
        private MemberPropsBean avatar_frame;
        /**
         * start_at is numeric, but call_duration below is stored as text, so the duration cannot
         * be used in arithmetic without parsing it first.
         */
        private long start_at;
        private int call_sub_status;
        private String call_duration;
        private String source;
        private int status;
        /**
         * Primitive int and long fields read 0 when unset, so a status or free value of 0 cannot
         * be told apart from an absent value.
         */
        private int free;

        public int getId() {
            return id;
        }

        public String getTarget_uid() {
            return target_uid;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNote_name() {
            return note_name;
        }

        public LevelIntimacy getWealth_level() {
            return wealth_level;
        }

        public MemberPropsBean getAvatar_frame() {
            return avatar_frame;
        }

        public long getStart_at() {
            return start_at;
        }

        public int getCall_sub_status() {
            return call_sub_status;
        }

        public String getCall_duration() {
            return call_duration;
        }

        public String getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public int getFree() {
            return free;
        }
    }
}
