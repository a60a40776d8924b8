// Stand-in for android-maps-utils' com.google.maps.android.clustering.ClusterItem.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Something a ClusterManager places on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
