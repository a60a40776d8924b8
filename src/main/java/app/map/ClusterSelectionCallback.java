/*
 * Lets the cluster renderer report a selected cluster and each new set of clusters.
 */
package app.map;

import com.google.maps.android.clustering.Cluster;

import java.util.Set;

public interface ClusterSelectionCallback {
    void onClusterSelected(Cluster cluster);
    void onClustersChanged(Set clusters);
}
