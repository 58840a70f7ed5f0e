/*
 * Carries the drawing screen's navigation argument, the id of the item to draw for, read from a
 * Bundle under the key "itemID", with -1 when the key is absent. Equality and hashing both rest on
 * that id alone.
 */
package pl.weldevo.notepad.feature.draw;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    /**
     * -1 marks no item; it is the value used by the no-argument constructor and by a Bundle that
     * lacks the key.
     */
    private final long itemId;



    public DrawFragmentArgs(long itemId) {
        this.itemId = itemId;
    }

    public DrawFragmentArgs() {
        this(-1L);
    }

    // Uses the default item id (-1) when bit 0 of the mask is set.
    public DrawFragmentArgs(long itemId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1L : itemId);
    }

    public static final DrawFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final long getItemId() {
        return itemId;
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DrawFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(DrawFragmentArgs.class.getClassLoader());
            long itemId;
            if (bundle.containsKey("itemID")) {
                itemId = bundle.getLong("itemID");
            } else {
                itemId = -1L;
            }
            return new DrawFragmentArgs(itemId);
        }
    }

    /**
     * Two instances are equal exactly when their item ids match; for example, new
     * DrawFragmentArgs(5) equals the result of fromBundle on a Bundle holding itemID 5.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DrawFragmentArgs) {
            DrawFragmentArgs that = (DrawFragmentArgs) other;
            if (this.itemId == that.itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.itemId);
        return result;
    }

    @Override
    public String toString() {
        return "DrawFragmentArgs(itemID=" + this.itemId + ")";
    }
}
