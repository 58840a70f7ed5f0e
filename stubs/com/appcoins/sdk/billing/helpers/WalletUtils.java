// Stand-in for the AppCoins billing SDK's WalletUtils (not served): it is handed the application
// context for the AppCoins wallet; with no wallet here nothing needs it.
package com.appcoins.sdk.billing.helpers;

import android.content.Context;

public final class WalletUtils {

    private WalletUtils() {
    }

    public static void setContext(Context context) {
    }
}
