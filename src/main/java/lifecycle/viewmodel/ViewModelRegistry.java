package lifecycle.viewmodel;

import android.app.ActivityThread;
import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * Creates view models by their public constructor, which takes the running Application.
 */
public final class ViewModelRegistry {

    public static final ViewModelRegistry instance = new ViewModelRegistry();

    private ViewModelRegistry() {}

    public final ViewModel create(Class modelClass) {
        try {
            return (ViewModel) modelClass.getConstructor(Application.class)
                    .newInstance(ActivityThread.currentApplication());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
