package lifecycle.viewmodel;

/**
 * Monitor that CloseableStore synchronizes on.
 */
final class CloseableLock {
}
