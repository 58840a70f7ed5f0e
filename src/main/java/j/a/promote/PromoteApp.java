/*
 * Holds the graphic and package name of a promoted app as read from JSON. A default drawable id,
 * shared by all instances, is exposed through Companion.
 */
package j.a.promote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import j.a.resource.Drawables;

public final class PromoteApp {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from Drawables when this class initialises, because that field is not a compile-time
     * constant.
     */
    private static final int promotedAppDrawable = Drawables.default_promoted_app;

    /**
     * Gson fills this from the JSON key promoteAppGraphic. It stays null when the key is absent.
     */
    @SerializedName("promoteAppGraphic")
    private String graphic;

    @SerializedName("promoteAppPackageName")
    private String packageName;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getPromotedAppDrawable() {
            return PromoteApp.promotedAppDrawable;
        }
    }

    public final String getGraphic() {
        return this.graphic;
    }

    public final void setGraphic(String str) {
        this.graphic = str;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String str) {
        this.packageName = str;
    }
}
