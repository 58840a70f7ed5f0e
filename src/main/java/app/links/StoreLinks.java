/*
 * Opens web links and this app's store page. buildStoreLink picks the Samsung or Play base-link
 * string by store flavor and appends the country code. openUrl starts an ACTION_VIEW intent, and
 * if starting it throws, for example when no app can handle the link, it shows a short toast.
 */
package app.links;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.AppStrings;
import app.config.AppConfig;

public class StoreLinks {

    private static String buildStoreLink(Activity activity, String country) {
        int stringBaseResId = AppConfig.StoreFlavor.isSamsung()
                ? AppStrings.samsung_app_id_link_weldevo
                : AppStrings.play_app_id_link_weldevo;
        // The country is appended as given, with no separator added.
        return activity.getString(stringBaseResId) + country;
    }

    public static void openUrl(Activity activity, String webAddress) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress));
            activity.startActivity(intent);
        } catch (Exception e) {
            showToast(activity, activity.getResources().getString(AppStrings.msg_browser_not_found_weldevo));
        }
    }

    public static void openStoreLink(Activity activity, String country) {
        openUrl(activity, buildStoreLink(activity, country));
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
