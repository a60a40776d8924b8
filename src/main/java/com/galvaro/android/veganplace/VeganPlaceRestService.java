package com.galvaro.android.veganplace;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * For communicating with the REST API for fetching vegan places.
 */
public interface VeganPlaceRestService {

    /**
     * Gets all vegan places for the given city ID.
     */
    @GET( "places/city/{cityId}?placeImages=true" )
    Call<List<VeganPlaceDTO>> getAllVeganPlaces( @Header( "If-Modified-Since" ) String httpDate, @Path( "cityId" ) long cityId );

}
