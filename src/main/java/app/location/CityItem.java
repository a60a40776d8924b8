package app.location;

/**
 * Anything with a position whose distance from the user can be measured and kept.
 */
public interface CityItem {

	Double getLatitude();

	Double getLongitude();

	/**
	 * Distance in metres from the last known location, or -1 when unknown.
	 */
	int getDistance();

	void setDistance(int distance);

}
