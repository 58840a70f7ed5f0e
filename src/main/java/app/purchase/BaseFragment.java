package app.purchase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {

    /**
     * Set true only in onResume; onPause and onSaveInstanceState both reset it to false.
     */
    private boolean resumed;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override public void onResume() {
        super.onResume();
        resumed = true;
    }

    public void clearViews() {
        // The base implementation throws a NullPointerException.
        throw null;
    }

    public final boolean getResumed() {
        return this.resumed;
    }

    /**
     * Saving state clears resumed too, so getResumed stays false until onResume sets it again.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        resumed = false;
    }
}
