/* Stand-in for Play Core's inline-install (hsdp) model type LayoutGravity: where an engagement panel is anchored in landscape. */
package com.google.android.play.core.hsdp.model;

public enum LayoutGravity {
    START, CENTER, END
}
