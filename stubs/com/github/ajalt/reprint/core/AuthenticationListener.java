// Stand-in for the Reprint fingerprint library's AuthenticationListener (see Reprint).
package com.github.ajalt.reprint.core;

public interface AuthenticationListener {
    void onSuccess(int moduleTag);

    void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage,
                   int moduleTag, int errorCode);
}
