package com.bumptech.glide;

import android.content.Context;

import com.galvaro.android.placeimage.GlideInitializer;

/**
 * The module Glide looks up by this name at its first use; it hands Glide's setup to the app's
 * GlideInitializer (in place of the class Glide's annotation processor would write).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final GlideInitializer appGlideModule = new GlideInitializer();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }
}
