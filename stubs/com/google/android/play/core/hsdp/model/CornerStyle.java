/* Stand-in for Play Core's inline-install (hsdp) model type CornerStyle: the corners of an engagement panel. */
package com.google.android.play.core.hsdp.model;

public enum CornerStyle {
    ROUNDED, SQUARE
}
