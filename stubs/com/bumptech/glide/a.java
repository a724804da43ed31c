/*
 * Stand-in for Glide's entry class under its shrunk name com.bumptech.glide.a (Glide extends
 * it): b = the retriever for a context, with(View) the manager for a view (called as
 * Glide.with). Holds the default options the app's Glide module sets.
 */
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

import unnamed.BaseOptions;
import unnamed.GlideConfigBuilder;

public class a {
    private static BaseOptions<?> defaults;

    public static RequestManagerRetriever b(Context context) {
        return new RequestManagerRetriever(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    /**
     * Built once: the generated module glue (when the app has a module) fills a config builder,
     * and the options its factory builds become every request's starting options.
     */
    static synchronized BaseOptions<?> defaultOptions(Context context) {
        if (defaults == null) {
            BaseOptions<?> options = null;
            try {
                Class<?> glue = Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl");
                GlideConfigBuilder builder = new GlideConfigBuilder();
                glue.getMethod("applyOptions", Context.class, GlideConfigBuilder.class)
                        .invoke(glue.getDeclaredConstructor().newInstance(), context.getApplicationContext(), builder);
                Object factory = builder.requestOptionsFactory;
                if (factory != null) {
                    // The factory's type is the app's own interface; build() is its one method.
                    Method build = factory.getClass().getMethod("build");
                    options = (BaseOptions<?>) build.invoke(factory);
                }
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                options = null;
            }
            defaults = options != null ? options : new BaseOptions<>();
        }
        return defaults;
    }
}
