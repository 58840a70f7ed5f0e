// Stand-in for the Reprint fingerprint library's AuthenticationFailureReason (see Reprint).
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE
}
