package app.fragment.exception;

/**
 * Request error for asking a fragment for its target fragment; the message names the fragment.
 */
public final class TargetFragmentException extends FragmentRequestException {

    public TargetFragmentException(final androidx.fragment.app.Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }

}
