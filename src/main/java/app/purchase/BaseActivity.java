/*
 * A dialog fragment base that keeps a resumed flag, true only between onResume and the next
 * onPause or onSaveInstanceState, and empties an optional map cache when its view is destroyed.
 */
package app.purchase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class BaseActivity extends AppCompatDialogFragment {

    private boolean resumed;
    private HashMap cache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view; subclasses can override clearCache to
        // release more.
        clearCache();
    }

    @Override public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Saving state also clears resumed, so getResumed reads false until onResume runs again.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        resumed = false;
    }

    public void clearCache() {
        HashMap cache = this.cache;
        // A null cache is skipped, so clearing is then a no-op rather than an error.
        if(cache != null) {
            cache.clear();
        }
    }

    public final boolean getResumed() {
        return this.resumed;
    }
}
