package app.filter;

/**
 * Told when the filters changed, so the places shown can be filtered again.
 */
public interface MapRefreshListener {

  void onMapRefresh();
}
