/*
 * Takes API options in its constructor but keeps nothing and has no behaviour.
 */
package app.location;

public final class ConfigurationHolder {

	public ConfigurationHolder(api.Api.ApiOptions options) {
	}

}
