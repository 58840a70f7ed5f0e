// Stand-in for the Play Billing Library's PurchasesUpdatedListener (com.android.billingclient is
// not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
