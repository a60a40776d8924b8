package app.map;

import java.util.Set;

public interface ClusterSelectionCallback {
    /**
     * Called when a cluster is tapped.
     */
    void onClusterSelected(C1.a_2 cluster);
    /**
     * Receives the full set of currently rendered clusters after a re-cluster.
     */
    void onClustersChanged(Set clusters);
}
