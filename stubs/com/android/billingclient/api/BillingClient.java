// Stand-in for the Play Billing Library's BillingClient (com.android.billingclient is not served).
// It answers unpaid: a purchase flow ends as cancelled and no product is owned, so a purchase never
// completes. Only test code, in this package, may mark a product as paid through ownedSkus.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BillingClient {
    /** The products the user has paid for: empty, unless a test adds one. */
    static final Set<String> ownedSkus = new HashSet<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The flow asks for payment at once: a paid product is bought, anything else is cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSku();
        if (ownedSkus.contains(sku)) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(new Purchase(sku)));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : ownedSkus) {
            purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }
}
