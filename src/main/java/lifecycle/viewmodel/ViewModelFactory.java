package lifecycle.viewmodel;

import F2.k_2;

import androidx.lifecycle.L_2;
import androidx.lifecycle.M_2;

/**
 * Singleton factory that delegates every model class to the shared registry.
 */
public final class ViewModelFactory implements M_2.c_2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    private ViewModelFactory() {}

    @Override
    public L_2 b(J2.b_2 modelClass, O.a_2 extras) {
        k_2.f(modelClass, "modelClass");
        k_2.f(extras, "extras");
        // The extras are checked for null but are not otherwise used.
        return ViewModelRegistry.instance.create(D2.a_2.a(modelClass));
    }
}
