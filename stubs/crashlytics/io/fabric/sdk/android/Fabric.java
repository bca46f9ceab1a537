// Small stand-in for Fabric (io.fabric.sdk.android), written for this project from the way the
// app calls it. It is not the library's code.
package io.fabric.sdk.android;

/** The Fabric SDK entry point. Nothing in this project starts it, so it is never initialized. */
public final class Fabric {

    private Fabric() {
    }

    /** Always false: this stand-in has no way to be initialized. */
    public static boolean isInitialized() {
        return false;
    }
}
