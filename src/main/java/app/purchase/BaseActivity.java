package app.purchase;

import android.os.Bundle;

import androidx.appcompat.app.i_2;

import g.y.d.h_2;

import java.util.HashMap;

public class BaseActivity extends i_2 {

    private boolean resumed;
    private HashMap cache;

    @Override
    public void F0() {
        super.F0();
        clearCache();
    }

    @Override public void H0() {
        super.H0();
        resumed = false;
    }

    @Override public void I0() {
        super.I0();
        resumed = true;
    }

    /**
     * Saving state also clears resumed, so getResumed reads false from here until I0 runs again.
     */
    @Override public void e(Bundle outState) {
        h_2.b(outState, "outState");
        super.e(outState);
        resumed = false;
    }

    public void clearCache() {
        HashMap cache = this.cache;
        // A null cache is skipped, so there is nothing to clear.
        if(cache != null) {
            cache.clear();
        }
    }

    public final boolean getResumed() {
        return this.resumed;
    }
}
