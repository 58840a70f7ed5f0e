/*
 * Holds purchase and no-ads state for a screen as an AndroidViewModel, backed by an AppConfig that
 * a subclass builds in createConfig. The config is created once through a Kotlin lazy and read by
 * getConfig; most getters forward to it, while testMode, premium and skus are copied from it in
 * the constructor. setNoAds writes both the observable LiveData and the config, so observers and
 * isNoAdsActive agree. inProgress and pendingPurchase are plain flags that callers set and read
 * themselves.
 */
package app.purchase;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.lib.core.config.AppConfig;

import java.util.ArrayList;

public abstract class NoAdsViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Filled on first getValue from ConfigSupplier; Kotlin's default lazy mode is synchronized, so
     * createConfig runs at most once.
     */
    private final kotlin.Lazy configLazy;
    private MutableLiveData<Boolean>
            noAdsLiveData = new MutableLiveData<>();
    private boolean pendingPurchase;
    private boolean inProgress;
    /**
     * Sixty seconds: 60 * 1000 = 60000 milliseconds, returned unchanged by getTimeoutMillis.
     */
    private long timeoutMillis = 60 * 1000L;
    private boolean testMode;
    private boolean premium;
    private String[] skus;

    /**
     * Holds the single config property reference built in the static block; getConfig reads index
     * 0.
     */
    static final KProperty[] propertyRefs;

    // Property reference for the lazily created config.
    static {
        PropertyReference1Impl configProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NoAdsViewModel.class), "config", "getConfig()Lcom/example/core/config/Config;");
        Reflection.property1(configProperty);
        propertyRefs = new KProperty[]{configProperty};
    }

    public NoAdsViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");

        class ConfigSupplier extends kotlin.jvm.internal.Lambda<AppConfig> implements kotlin.jvm.functions.Function0<AppConfig> {
            ConfigSupplier() {
                super(0);
            }

            @Override
            public final AppConfig invoke() {
                return NoAdsViewModel.this.createConfig();
            }
        }
        this.configLazy = LazyKt.lazy(new ConfigSupplier());
        // Reading getConfig here forces createConfig to run inside this constructor, before any
        // subclass constructor body, so createConfig cannot depend on subclass fields. testMode
        // and premium are copied as values, so later config changes do not reach them.
        this.testMode = getConfig().isTestMode();
        this.premium = getConfig().isPremium();
        this.skus = getConfig().getSkus();
    }

    public final void setNoAds(boolean noAds) {
        // LiveData.setValue must be called on the main thread; the config is then updated so
        // isNoAdsActive reads the same value.
        this.noAdsLiveData.setValue(Boolean.valueOf(noAds));
        getConfig().setNoAds(noAds);
    }

    public final void setPendingPurchase(boolean pendingPurchase) {
        this.pendingPurchase = pendingPurchase;
    }

    public abstract AppConfig createConfig();

    public final String getProductId() {
        return this.getConfig().getProductId();
    }

    public final boolean getInProgress() {
        return this.inProgress;
    }

    public final AppConfig getConfig() {
        kotlin.Lazy lazy = this.configLazy;
        KProperty property = propertyRefs[0];
        return (AppConfig) lazy.getValue();
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final String getLicenseKey() {
        return this.getConfig().getLicenseKey();
    }

    public final MutableLiveData<Boolean> getNoAdsLiveData() {
        return this.noAdsLiveData;
    }

    public String getNoAdsProductId() {
        String productId;
        // Test purchases use the fixed test product id; otherwise the id is the package name plus
        // .noads, e.g. package com.sample.app gives com.sample.app.noads.
        if (getConfig().isTestPurchase()) {
            productId = "android.test.purchased";
        } else {
            Application application = getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "getApplication<Application>()");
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

    /** True once the no-ads product is bought: then no ads are loaded or shown. */
    public final boolean isNoAdsActive() {
        return getConfig().isNoAds();
    }

    /**
     * The splash is over. Owned products were already restored when the activity was created, so
     * the view model has nothing left to do here.
     */
    public void handleSplashEvent() {
    }
}
