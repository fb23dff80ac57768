/*
 * Gathers the drawable ids of the home tab bar's icons into named int constants: a _normal and a
 * _selected icon for each of eight tabs (me, party, video_live, msg, video_list, female, moment,
 * user_list), each taken from the drawable of the same name in com.zaldanor.R.
 */
package icons;

/**
 * The home tab bar's icons (grey when normal, pink when selected), by the names MainPresenter reads.
 */
public final class TabIcons {
    /**
     * Each constant's name matches its drawable's name exactly, so a tab's two icons share one
     * prefix.
     */
    public static final int me_normal = com.zaldanor.R.drawable.me_normal;
    public static final int me_selected = com.zaldanor.R.drawable.me_selected;
    public static final int party_normal = com.zaldanor.R.drawable.party_normal;
    public static final int party_selected = com.zaldanor.R.drawable.party_selected;
    public static final int video_live_normal = com.zaldanor.R.drawable.video_live_normal;
    public static final int video_live_selected = com.zaldanor.R.drawable.video_live_selected;
    public static final int msg_normal = com.zaldanor.R.drawable.msg_normal;
    public static final int msg_selected = com.zaldanor.R.drawable.msg_selected;
    public static final int video_list_normal = com.zaldanor.R.drawable.video_list_normal;
    public static final int video_list_selected = com.zaldanor.R.drawable.video_list_selected;
    public static final int female_normal = com.zaldanor.R.drawable.female_normal;
    public static final int female_selected = com.zaldanor.R.drawable.female_selected;
    public static final int moment_normal = com.zaldanor.R.drawable.moment_normal;
    public static final int moment_selected = com.zaldanor.R.drawable.moment_selected;
    public static final int user_list_normal = com.zaldanor.R.drawable.user_list_normal;
    public static final int user_list_selected = com.zaldanor.R.drawable.user_list_selected;
}
