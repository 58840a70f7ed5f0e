package app.purchase;

import android.app.Application;

import androidx.lifecycle.b0;

import g.c0.i_2;
import g.f_2;
import g.y.d.h_2;
import g.y.d.n;
import g.y.d.q;

import app.lib.core.config.AppConfig;

import java.util.ArrayList;

public abstract class NoAdsViewModel extends androidx.lifecycle.a {

    private final g.e_2 configLazy;
    private b0<Boolean>
            noAdsLiveData = new b0<>();
    private boolean pendingPurchase;
    private boolean inProgress;
    /**
     * 60 * 1000 = 60000 ms, one minute.
     */
    private long timeoutMillis = 60 * 1000L;
    private boolean testMode;
    private boolean premium;
    private String[] skus;

    static final i_2[] propertyRefs;

    // Property reference for the lazily created config.
    static {
        n configProperty = new n(q.a(NoAdsViewModel.class), "config", "getConfig()Lcom/example/core/config/Config;");
        q.a(configProperty);
        propertyRefs = new i_2[]{configProperty};
    }

    public NoAdsViewModel(Application application) {
        super(application);
        h_2.b(application, "application");

        class ConfigSupplier extends g.y.d.i_2<AppConfig> implements g.y.c.a<AppConfig> {
            ConfigSupplier() {
                super(0);
            }

            @Override
            public final AppConfig invoke() {
                return NoAdsViewModel.this.createConfig();
            }
        }
        this.configLazy = f_2.a(new ConfigSupplier());
        // These three values are copied once here. Later config changes do not reach getTestMode,
        // getPremium or getSkus, unlike getters such as getProductId that read the config on every
        // call.
        this.testMode = getConfig().isTestMode();
        this.premium = getConfig().isPremium();
        this.skus = getConfig().getSkus();
    }

    /**
     * The same flag goes to both the observable value and the config, keeping the two in step.
     */
    public final void setNoAds(boolean noAds) {
        this.noAdsLiveData.b(Boolean.valueOf(noAds));
        getConfig().setNoAds(noAds);
    }

    public final void setPendingPurchase(boolean pendingPurchase) {
        this.pendingPurchase = pendingPurchase;
    }

    /**
     * Subclasses supply the config that every getter here reads through getConfig.
     */
    public abstract AppConfig createConfig();

    public final String getProductId() {
        return this.getConfig().getProductId();
    }

    public final boolean getInProgress() {
        return this.inProgress;
    }

    public final AppConfig getConfig() {
        g.e_2 lazy = this.configLazy;
        i_2 property = propertyRefs[0];
        return (AppConfig) lazy.getValue();
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final String getLicenseKey() {
        return this.getConfig().getLicenseKey();
    }

    public final b0<Boolean> getNoAdsLiveData() {
        return this.noAdsLiveData;
    }

    /**
     * Test purchases use Google Play's reserved static test product. Otherwise the id comes from
     * the package name, so "org.sample.app" gives "org.sample.app.noads".
     */
    public String getNoAdsProductId() {
        String productId;
        if (getConfig().isTestPurchase()) {
            productId = "android.test.purchased";
        } else {
            Application application = d();
            h_2.a(application, "getApplication<Application>()");
            productId = application.getPackageName() + ".noads";
        }
        return productId;
    }

    public final String[] getSkus() {
        return this.skus;
    }

    public final String getPublicKey() {
        return this.getConfig().getPublicKey();
    }

    public final ArrayList<String> getProductList() {
        return this.getConfig().getProductList();
    }

    public final boolean getPremium() {
        return this.premium;
    }

    public final boolean isTestPurchase() {
        return this.getConfig().isTestPurchase();
    }

    public final boolean isDebug() {
        return this.getConfig().isDebug();
    }

    public final boolean getTestMode() {
        return this.testMode;
    }

    public final boolean getPendingPurchase() {
        return this.pendingPurchase;
    }

    public final void startProgress() {
        this.inProgress = true;
    }

    public final void stopProgress() {
        this.inProgress = false;
    }
}
