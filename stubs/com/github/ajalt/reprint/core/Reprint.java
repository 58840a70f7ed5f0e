// Stand-in for the Reprint fingerprint library (com.github.ajalt.reprint), which no registry here
// serves. A fingerprint reader is a device: this stand-in reports that there is none, so callers
// take their PIN path.
package com.github.ajalt.reprint.core;

import android.content.Context;

public final class Reprint {

    private Reprint() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isHardwarePresent() {
        return false;
    }

    public static boolean hasFingerprintRegistered() {
        return false;
    }

    /** With no reader, every authentication fails at once. */
    public static void authenticate(AuthenticationListener listener) {
        listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, "No fingerprint hardware", 0, 0);
    }

    public static void cancelAuthentication() {
    }
}
