package com.galvaro.android.app;

import android.app.Application;

import app.database.DatabaseHolder;

/**
 * The application; holds the one database that the repositories share.
 */
public class VeganNorwayApp extends Application {

    /**
     * Opens the database lazily, on first use.
     */
    private DatabaseHolder services;

    @Override
    public void onCreate() {
        super.onCreate();
        services = new DatabaseHolder(this);
    }

    public DatabaseHolder getServices() {
        return services;
    }

}
