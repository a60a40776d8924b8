package app.fragment.exception;

/**
 * Fragment error for reusing a fragment that already had an ID; it keeps that previous ID and
 * includes it in the message.
 */
public final class FragmentReuseException extends FragmentException {

    private final String previousFragmentId;

    public FragmentReuseException(final androidx.fragment.app.Fragment fragment,
            final String previousFragmentId) {
        super(fragment,
              "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        this.previousFragmentId = previousFragmentId;
    }

}
