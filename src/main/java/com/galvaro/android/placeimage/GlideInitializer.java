package com.galvaro.android.placeimage;

import http.HttpClient;

import app.placeimage.CacheDirectory;

import network.ClientConfigurator;

import decode.BitmapFormat;

import util.EncodedText;

import resources.EncodedParts;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import model.ImageUrl;

import java.io.InputStream;

import glidemodule.GlideModuleBase;

import request.RequestSettings;

/**
 * Tells Glide what client to use when making HTTP requests
 * and sets the default request options.
 */
public final class GlideInitializer extends GlideModuleBase {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // The client settings are decoded from stored parts at startup and passed in this order:
        // B, A, C.
        HttpClient.Builder builder = new ClientConfigurator().configure(EncodedText.decode(EncodedParts.encodedPartB), EncodedText.decode(EncodedParts.encodedPartA), EncodedText.decode(EncodedParts.encodedPartC), "2.8.4-1").createBuilder();
        CacheDirectory cacheDirectory = CacheDirectory.INSTANCE;
        // The application context keeps the disk cache from being tied to a single activity's
        // lifetime.
        Context applicationContext = context.getApplicationContext();
        HttpClient client = builder.cache(cacheDirectory.createDiskCache(applicationContext, "glide-cache")).build();
        // Image URLs are fetched as streams through the configured client, so image loads share
        // its cache and settings.
        registry.r(ImageUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Decoding prefers 32-bit ARGB_8888, which keeps alpha and full colour but uses more
        // memory per pixel than 16-bit formats.
        builder.setDefaultRequestOptions(RequestSettings.decodeFormatOf(BitmapFormat.PREFER_ARGB_8888));
    }
}
