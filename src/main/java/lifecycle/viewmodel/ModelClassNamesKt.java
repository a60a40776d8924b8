package lifecycle.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ModelClassNamesKt {

    /**
     * Key for a model class, taken from the class's qualified name.
     */
    public static final String getKeyName(KClass modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "<this>");
        return modelClass.getQualifiedName();
    }
}
