/*
 * Lets PlaceCategory look up an icon from either kind of marker key.
 */
package map.markers;

interface MarkerKey {
    String getPlaceIcon();
}
