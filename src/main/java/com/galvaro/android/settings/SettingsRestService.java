/*
 * Declares a Retrofit GET on settings/general that sends the given date string in the
 * If-Modified-Since header.
 */
package com.galvaro.android.settings;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SettingsRestService {

    @GET("settings/general")
    Call<SettingsDTO> getSettings(@Header("If-Modified-Since") String httpDate);

}
