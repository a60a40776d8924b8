package location.api;

/**
 * A listener the service lets go of once it is done with it.
 */
public interface ReleasableListener {

    void release();
}
