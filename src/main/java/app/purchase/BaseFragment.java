package app.purchase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import g.y.d.h_2;

public class BaseFragment extends Fragment {

    /**
     * Set true only in I0; H0 and e both reset it to false.
     */
    private boolean resumed;

    @Override
    public void F0() {
        super.F0();
        clearViews();
    }

    @Override public void H0() {
        super.H0();
        resumed = false;
    }

    @Override public void I0() {
        super.I0();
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
     * Saving state clears resumed too, so getResumed stays false until I0 sets it again.
     */
    @Override public void e(Bundle outState) {
        h_2.b(outState, "outState");
        super.e(outState);
        resumed = false;
    }
}
