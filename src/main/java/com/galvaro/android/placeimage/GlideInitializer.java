/*
 * Sets up Glide for the whole app. registerComponents makes Glide fetch GlideUrl images through an
 * OkHttp client built by AuthClientBuilder from three config values plus a fixed string, with a
 * disk cache named "glide-cache". applyOptions makes ARGB_8888 the default decode format. Glide
 * calls both hooks itself while it initializes.
 */
package com.galvaro.android.placeimage;

import okhttp3.OkHttpClient;

import app.placeimage.CacheDirectory;

import app.network.AuthClientBuilder;

import com.bumptech.glide.load.DecodeFormat;

import app.keyboard.ConfigReader;

import app.res.ConfigIds;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.RequestOptions;

/**
 * Tells Glide what client to use when making HTTP requests
 * and sets the default request options.
 */
public final class GlideInitializer extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // The client settings are read at startup and passed in this order:
        // machine id, key, secret.
        OkHttpClient.Builder builder = new AuthClientBuilder().createBuilder(ConfigReader.read(ConfigIds.apiMachineId), ConfigReader.read(ConfigIds.apiKey), ConfigReader.read(ConfigIds.apiSecret), "2.8.4-1");
        CacheDirectory cacheDirectory = CacheDirectory.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // The HTTP response cache comes from CacheDirectory, created against the application
        // context under the name glide-cache.
        OkHttpClient client = builder.cache(cacheDirectory.createDiskCache(applicationContext, "glide-cache")).build();
        // Replacing Glide's default GlideUrl-to-InputStream loader sends every network image load
        // through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // ARGB_8888 uses 4 bytes per pixel, so a 100x100 image takes 40,000 bytes, against 20,000
        // with the 2-byte RGB_565.
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
    }
}
