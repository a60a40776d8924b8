package app.location2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city.CityPreferences
import app.location.LocationHandler
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads the settings when they are first observed and passes
 * them on to the LocationHandler and to the observers.
 */
class LocationSettingsViewModel(
    application: Application) :
        AndroidViewModel(application) {

    private val settingsRepository =
        SettingsRepository(getApplication())

    private val cityPreferences =
        CityPreferences(getApplication())

    private lateinit var liveSettings: MutableLiveData<CitySettings>
    @Volatile private var loadError: IOException? = null

    private var dismissed = false
    @Volatile private var refreshPending = false

    /** Whether the last load failed and fell back to the database. */
    fun hasLoadError() = loadError != null

    /** Whether dismiss() has been called before. */
    fun isDismissed() = dismissed

    /** Creates the live data and starts loading on the first call. */
    fun observeSettings(
        locationHandler: LocationHandler): LiveData<CitySettings> {

        // Loading starts only once per view model; later calls return the same live data even with
        // another handler.
        if (!::liveSettings.isInitialized) {
            liveSettings = MutableLiveData()

            // A weak reference keeps the handler from being held by the background load.
            loadSettings(WeakReference(locationHandler))
        }

        return liveSettings
    }

    fun dismiss() {
        dismissed = true
    }

    fun refreshSettings() {
        refreshPending = true

        // An empty reference means a refresh does not notify any handler.
        loadSettings(WeakReference<LocationHandler>(null))
    }

    private fun loadSettings(ref: WeakReference<LocationHandler>) {
        // Read before the launch, so a load that is still running cannot reset it first.
        val force = refreshPending
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            // Cleared first so a failure from an earlier load does not stay reported after a later
            // one succeeds.
            loadError = null
            val settings =
                try {
                    /**
                     * A forced refresh is reset once it has
                     * succeeded.
                     */
                    settingsRepository.getSettingsWithFallbackToBackend(force)
                        .also { if (force) refreshPending = false }
                } catch (e: IOException) {
                    // The error is kept while the database copy is still shown.
                    loadError = e

                    settingsRepository.getSettingsFromDatabase()
                }

            /**
             * Update either way, also after a failed load.
             */
            notifyLocationHandler(ref)

            // Observers get the database copy when the backend load failed.
            liveSettings.postValue(settings)
        }
    }

    private fun notifyLocationHandler(ref: WeakReference<LocationHandler>) {
        // Nothing is notified if the handler has already been collected.
        val locationHandler = ref.get() ?: return

        /**
         * Only notify when a city has been selected.
         */
        if (!cityPreferences.getSelectedCity().isUnknown()) {
            locationHandler.notifyChange(5)
        }
    }
}
