// Stand-in for the AppCoins migrator's Utils (not served): startPOA starts the AppCoins proof of
// attention, which needs the AppCoins wallet app; with none installed it starts nothing.
package com.appcoins.migrator;

import android.app.Application;
import android.content.Context;

public final class Utils {

    private Utils() {
    }

    public static void startPOA(Application application, Context context) {
    }
}
