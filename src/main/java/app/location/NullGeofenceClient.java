/*
 * A GeofenceClient implementation that adds no members of its own.
 */
package app.location;

import location.api.GeofenceClient;

public final class NullGeofenceClient implements GeofenceClient {
}
