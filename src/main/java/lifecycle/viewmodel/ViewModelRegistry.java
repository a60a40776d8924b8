package lifecycle.viewmodel;

import android.app.ActivityThread;
import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * Creates view models by their public constructor; a model whose constructor takes an Application
 * gets the running application.
 */
public final class ViewModelRegistry {

    public static final ViewModelRegistry instance = new ViewModelRegistry();

    private ViewModelRegistry() {}

    public final ViewModel create(Class modelClass) {
        try {
            try {
                return (ViewModel) modelClass.getConstructor(Application.class)
                        .newInstance(ActivityThread.currentApplication());
            } catch (NoSuchMethodException e) {
                // Models without an Application parameter are built with no arguments.
                return (ViewModel) modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
