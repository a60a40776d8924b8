package com.galvaro.android.app;

import android.app.Application;

import app.database.DatabaseHolder;

/**
 * The application; holds the one database that the repositories share.
 */
public class VeganNorwayApp extends Application {

    private static VeganNorwayApp instance;

    /**
     * Opens the database lazily, on first use.
     */
    private DatabaseHolder services;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        services = new DatabaseHolder(this);
    }

    /**
     * The running application, for code that has no context at hand.
     */
    public static VeganNorwayApp getInstance() {
        return instance;
    }

    public DatabaseHolder getServices() {
        return services;
    }

}
