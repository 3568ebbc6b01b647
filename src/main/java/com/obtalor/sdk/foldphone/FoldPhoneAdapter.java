/*
 * The base of the per-maker foldable checks; each subclass reads one maker-specific signal.
 */
package com.obtalor.sdk.foldphone;

/** Tells whether this device is a foldable, from its maker's signal. */
public abstract class FoldPhoneAdapter {

    public abstract boolean isFoldPhone();
}
