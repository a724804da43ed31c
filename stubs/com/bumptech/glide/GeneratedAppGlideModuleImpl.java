/*
 * Stands in for the glue Glide's annotation processor generates for an app's module: hands the
 * config builder to the app's MyAppGlideModule. Glide finds it by name.
 */
package com.bumptech.glide;

import android.content.Context;

import com.talvelor.application.MyAppGlideModule;

import unnamed.GlideConfigBuilder;

public final class GeneratedAppGlideModuleImpl {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    public void applyOptions(Context context, GlideConfigBuilder builder) {
        this.appGlideModule.applyOptions(context, builder);
    }
}
