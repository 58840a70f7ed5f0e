package app.config;

/** Build-wide settings of the app. */
public final class AppConfig {

    private AppConfig() {
    }

    /** The store this build is published in; its links lead there. */
    public static final class StoreFlavor {
        /** This build is the Google Play one, not the Samsung Galaxy Store one. */
        private static final boolean SAMSUNG = false;

        private StoreFlavor() {
        }

        public static boolean isSamsung() {
            return SAMSUNG;
        }
    }
}
