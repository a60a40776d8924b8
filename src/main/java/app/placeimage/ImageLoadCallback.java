package app.placeimage;

/**
 * Told when an image has been set on its view.
 */
public interface ImageLoadCallback {

    void onImageLoaded();
}
