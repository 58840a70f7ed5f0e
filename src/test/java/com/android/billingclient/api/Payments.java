package com.android.billingclient.api;

/** Test code's way to pay for a product in the billing stand-in, and to take it back. */
public final class Payments {

    private Payments() {
    }

    public static void pay(String sku) {
        BillingClient.ownedSkus.add(sku);
    }

    public static void refundAll() {
        BillingClient.ownedSkus.clear();
    }
}
