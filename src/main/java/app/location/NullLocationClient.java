/*
 * Implements ActivityRecognitionClient with no members of its own.
 */
package app.location;

import location.api.ActivityRecognitionClient;

public final class NullLocationClient implements ActivityRecognitionClient
{
}
