/* Stand-in for Play Core's inline-install (hsdp) model type CallerAppContext: the calling app's side of a deep link. It has no settings;
 * builder b makes the value. */
package com.google.android.play.core.hsdp.model;

public abstract class CallerAppContext {

    public abstract static class Builder {
        public abstract CallerAppContext build();
    }
}
