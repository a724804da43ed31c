/*
 * When applyOptions runs, the builder's requestOptionsFactory is replaced by a TaggedWrapper
 * holding a fresh ExactTypeBase after applyDefaults, with selector byte 14.
 */
package com.talvelor.application;

import android.content.Context;

import unnamed.CollectionArrays;
import unnamed.ExactTypeBase;
import unnamed.GlideConfigBuilder;
import unnamed.TaggedWrapper;

public final class MyAppGlideModule extends CollectionArrays {
    @Override
    public final void applyOptions(Context context, GlideConfigBuilder builder) {
        ExactTypeBase calculator = (ExactTypeBase) new ExactTypeBase().applyDefaults();
        builder.requestOptionsFactory = new TaggedWrapper(calculator, (byte) 14);
    }
}
