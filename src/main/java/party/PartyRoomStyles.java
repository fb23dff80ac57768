package party;

/**
 * Style ids of the party room screens, each initialised from the generated R.
 */
public final class PartyRoomStyles {
    /** The room settings panel: a full-window dialog whose transparent root closes it. */
    public static int SETTING_DIALOG = com.zaldanor.R.style.FULL_DIALOG;

    private PartyRoomStyles() {
    }
}
