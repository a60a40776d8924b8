package lifecycle.viewmodel;

import F2.k_2;

public abstract class ModelClassNamesKt {

    /**
     * Key for a model class, taken from the class's a() value.
     */
    public static final String getKeyName(J2.b_2 modelClass) {
        k_2.f(modelClass, "<this>");
        return modelClass.a();
    }
}
