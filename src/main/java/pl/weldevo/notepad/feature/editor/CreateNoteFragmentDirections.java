/*
 * Builds the navigation action from the note editor to the drawing screen, carrying the item id.
 * The static method and the Companion both end in ActionCreateNoteFragmentToDrawFragment, whose
 * bundle and action id the navigation controller reads.
 */
package pl.weldevo.notepad.feature.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import pl.weldevo.notepad.Id;

public final class CreateNoteFragmentDirections {
    public static final Companion Companion = new Companion();

    @NonNull
    public static androidx.navigation.NavDirections actionCreateNoteFragmentToDrawFragment(long itemID) {
        return Companion.actionToDrawFragment(itemID);
    }

    @SuppressWarnings("unused")
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public androidx.navigation.NavDirections actionToDrawFragment(long itemID) {
            return new ActionCreateNoteFragmentToDrawFragment(itemID);
        }
    }

    private static final class ActionCreateNoteFragmentToDrawFragment implements androidx.navigation.NavDirections {
        private final long itemID;

        public ActionCreateNoteFragmentToDrawFragment(long itemID) {
            this.itemID = itemID;
        }

        /**
         * The no-argument form uses -1 as the item id.
         */
        public ActionCreateNoteFragmentToDrawFragment() {
            this.itemID = -1L;
        }

        // arguments passed to the destination
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The destination must read the key "itemID", spelled unlike the "id" key that
            // CreateNoteFragmentArgs reads.
            __outBundle.putLong("itemID", this.itemID);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Identifies which navigation action runs; only itemID varies between instances, so
            // equals and hashCode use it alone.
            return Id.action_createNoteFragment_to_drawFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionCreateNoteFragmentToDrawFragment)) return false;
            if (itemID != ((ActionCreateNoteFragmentToDrawFragment) other).itemID) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together, so itemID -1 hashes to 0.
            return Long.hashCode(itemID);
        }

        @Override
        public String toString() {
            return "ActionCreateNoteFragmentToDrawFragment("
                    + "itemID=" + itemID
                    + ")";
        }
    }
}
