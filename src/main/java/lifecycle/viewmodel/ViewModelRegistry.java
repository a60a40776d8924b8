/*
 * Builds view models by reflection through the one static instance: create calls the class's
 * public constructor taking an Application, passing the running VeganNorwayApp.
 */
package lifecycle.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.galvaro.android.app.VeganNorwayApp;

/**
 * Creates view models by their public constructor, which takes the running Application.
 */
public final class ViewModelRegistry {

    public static final ViewModelRegistry instance = new ViewModelRegistry();

    private ViewModelRegistry() {}

    public final ViewModel create(Class modelClass) {
        try {
            return (ViewModel) modelClass.getConstructor(Application.class)
                    .newInstance(VeganNorwayApp.getInstance());
        } catch (ReflectiveOperationException e) {
            // A class without that public constructor, or one whose constructor throws, ends up
            // here, wrapped with the class named.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
