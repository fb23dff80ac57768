package commonlayout;

/**
 * Layout ids of the common module, from the generated R.
 */
public class CoreCommonResourceIds {
    public static final int core_common_toast = common.R.layout.core_common_toast;
    public static final int core_common_party_room_game_banner_flipper = common.R.layout.core_common_party_room_game_banner_flipper;
}
