package app;

import pl.weldevo.winterprincessnotepad.R;

/** The string resources that the store and web links are built from. */
public final class AppStrings {
    public static final int play_app_id_link_weldevo = R.string.play_app_id_link_weldevo;
    public static final int samsung_app_id_link_weldevo = R.string.samsung_app_id_link_weldevo;
    public static final int msg_browser_not_found_weldevo = R.string.msg_browser_not_found_weldevo;

    private AppStrings() {
    }
}
