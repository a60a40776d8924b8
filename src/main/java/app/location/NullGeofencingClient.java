/*
 * Implements LocationCallbacksApi with no members of its own.
 */
package app.location;

import location.api.LocationCallbacksApi;

public final class NullGeofencingClient implements LocationCallbacksApi {
}
