package app.lib.core.config;

import java.util.ArrayList;

/**
 * What a view model tells the ads and purchase code: the ad unit, the in-app products, the keys,
 * and whether ads are switched off.
 */
public class AppConfig {
    private final boolean debug;
    private final boolean testPurchase;
    private boolean noAds;
    private final boolean testMode;
    private final boolean premium;
    private final String productId;
    private final String[] skus;
    private final String licenseKey;
    private final String publicKey;
    private final ArrayList<String> productList;

    public AppConfig(boolean debug, boolean testPurchase, boolean noAds, boolean testMode,
                     boolean premium, String productId, String[] skus, String licenseKey,
                     String publicKey, ArrayList<String> productList) {
        this.debug = debug;
        this.testPurchase = testPurchase;
        this.noAds = noAds;
        this.testMode = testMode;
        this.premium = premium;
        this.productId = productId;
        this.skus = skus;
        this.licenseKey = licenseKey;
        this.publicKey = publicKey;
        this.productList = productList;
    }

    /** In debug builds no ads are loaded. */
    public boolean isDebug() {
        return debug;
    }

    /** A test purchase buys the store's reserved test product instead of the real one. */
    public boolean isTestPurchase() {
        return testPurchase;
    }

    public boolean isNoAds() {
        return noAds;
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isPremium() {
        return premium;
    }

    /** The banner's ad unit. */
    public String getProductId() {
        return productId;
    }

    public String[] getSkus() {
        return skus;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public ArrayList<String> getProductList() {
        return productList;
    }
}
