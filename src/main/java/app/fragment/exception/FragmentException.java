/*
 * Unchecked base for fragment errors; it carries the fragment involved, available through
 * getFragment, along with the message.
 */
package app.fragment.exception;

public abstract class FragmentException extends RuntimeException {

    private final androidx.fragment.app.Fragment fragment;

    public FragmentException(final androidx.fragment.app.Fragment fragment, final String message) {
        super(message);
        this.fragment = fragment;
    }

    public final androidx.fragment.app.Fragment getFragment() {
        return this.fragment;
    }

}
