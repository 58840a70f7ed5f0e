/*
 * Carries the three required arguments of the note editor screen: whether the item is new, its
 * type and its id. fromBundle delegates to the Companion, which reads each value from a Bundle and
 * throws as soon as one is missing. equals, hashCode and toString cover all three fields, so two
 * instances built from the same bundle compare equal.
 */
package pl.weldevo.notepad.feature.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class CreateNoteFragmentArgs implements androidx.navigation.NavArgs {
    public static final Companion Companion = new Companion();

    private final boolean isNewItem;

    private final int type;

    /**
     * Read from and printed under the key "id", not "itemId".
     */
    private final long itemId;

    public CreateNoteFragmentArgs(boolean isNewItem, int type, long itemId) {
        this.isNewItem = isNewItem;
        this.type = type;
        this.itemId = itemId;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CreateNoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return CreateNoteFragmentArgs.Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateNoteFragmentArgs)) return false;
        if (isNewItem != ((CreateNoteFragmentArgs) other).isNewItem) return false;
        if (type != ((CreateNoteFragmentArgs) other).type) return false;
        if (itemId != ((CreateNoteFragmentArgs) other).itemId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: isNewItem true, type 2, itemId 5 gives 1, then 31*1+2 = 33, then 31*33+5 =
        // 1028.
        int result = isNewItem ? 1 : 0;
        result = 31 * result + Integer.hashCode(type);
        result = 31 * result + Long.hashCode(itemId);
        return result;
    }

    @SuppressWarnings("unused")
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public CreateNoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
            boolean _isNewItem;
            int _type;
            long _itemId;
            // Set before any read so the bundle unparcels with this app's class loader.
            bundle.setClassLoader(CreateNoteFragmentArgs.class.getClassLoader());
            // Keys are checked in this order, so the exception names the first missing one; a
            // present key passes whatever its value, even false or 0.
            if (bundle.containsKey("isNewItem")) {
                _isNewItem = bundle.getBoolean("isNewItem");
            } else {
                throw new IllegalArgumentException("Required argument \"isNewItem\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("type")) {
                _type = bundle.getInt("type");
            } else {
                throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("id")) {
                _itemId = bundle.getLong("id");
            } else {
                throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
            }
            return new CreateNoteFragmentArgs(_isNewItem, _type, _itemId);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "CreateNoteFragmentArgs("
                + "isNewItem=" + isNewItem
                + ", type=" + type
                + ", id=" + itemId
                + ")";
    }
}
