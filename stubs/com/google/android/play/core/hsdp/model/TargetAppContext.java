/* Stand-in for Play Core's inline-install (hsdp) model type TargetAppContext: the installed app's side of a deep link. It has no
 * settings; builder i makes the value. */
package com.google.android.play.core.hsdp.model;

public abstract class TargetAppContext {

    public abstract static class Builder {
        public abstract TargetAppContext build();
    }
}
