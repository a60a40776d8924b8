/*
 * Fragment error raised when a fragment is added to a container through a <fragment> tag; it keeps
 * the container and puts both objects in the message.
 */
package app.fragment.exception;

import android.view.ViewGroup;

public final class FragmentContainerException extends FragmentException {

    private final ViewGroup container;

    public FragmentContainerException(final androidx.fragment.app.Fragment fragment, final ViewGroup container) {
        super(fragment,
                "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }

}
