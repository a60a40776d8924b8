package app.location;

import android.content.Context;
import android.os.Looper;

import api.Api;
import common.ApiClient;

/**
 * Builds the LocationClient that the location API's calls run against.
 */
final class ClientBuilder extends Api.AbstractClientBuilder {

	@Override
	public ApiClient buildClient(Context context, Looper looper) {
		return new LocationClient(context, looper);
	}

}
