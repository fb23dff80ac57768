package app.party.room;

/**
 * String ids of the party part, each initialised from the generated R. Holds the fields the
 * overlay views (LiveRoomCallView, LiveEnterRoomView) and EvbeRoViewModel read; the party screens add theirs.
 */
public final class StringRes {
    public static int call_confirm = com.zaldanor.R.string.call_confirm;
    public static int call_cancel = com.zaldanor.R.string.call_cancel;
    public static int call_income_label = com.zaldanor.R.string.call_income_label;
    public static int call_income_unit = com.zaldanor.R.string.call_income_unit;
    public static int liveEnterRoomTitle = com.zaldanor.R.string.live_enter_room_title;
    public static int operate_success = com.zaldanor.R.string.operate_success;

    public static int game_item_title = com.zaldanor.R.string.game_item_title;
    public static int admin_title = com.zaldanor.R.string.admin_title;
    public static int remove_admin_confirm = com.zaldanor.R.string.remove_admin_confirm;
    public static int confirm = com.zaldanor.R.string.confirm;
    public static int joinCountdown = com.zaldanor.R.string.party_guide_join_countdown;
    public static int THANK_CONSUME = com.zaldanor.R.string.party_thank_consume;
    public static int NO_VOICE_PERMISSION = com.zaldanor.R.string.party_no_voice_permission;
    public static int party_room_name = com.zaldanor.R.string.party_room_name;
    public static int cp_room_name = com.zaldanor.R.string.cp_room_name;
    public static int live_room_name = com.zaldanor.R.string.live_room_name;
    public static int party_list_empty = com.zaldanor.R.string.party_list_empty;
    public static int evbeRoLabel = com.zaldanor.R.string.party_label_party;
    public static int voiceRoomLabel = com.zaldanor.R.string.party_label_voice;

    private StringRes() {
    }
}
