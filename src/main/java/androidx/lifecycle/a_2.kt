package androidx.lifecycle

import android.app.Application

/**
 * Keeps the application so that subclasses can reach it without an activity.
 */
abstract class a_2(application: Application): ViewModel() {

    private val application: Application = application


    open fun getApplication(): Application {
        return application
    }
}
