/*
 * A single shared factory: it turns the requested Kotlin model class into its Java class and has
 * ViewModelRegistry.instance build the model. The creation extras are checked for null but
 * otherwise not used.
 */
package lifecycle.viewmodel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    private ViewModelFactory() {}

    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return ViewModelRegistry.instance.create(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
