/*
 * Abstract intermediate type that groups fragment errors about requests and adds nothing beyond
 * its parent.
 */
package app.fragment.exception;

public abstract class FragmentRequestException extends FragmentException {

    public FragmentRequestException(final androidx.fragment.app.Fragment fragment, final String message) {
        super(fragment, message);
    }

}
