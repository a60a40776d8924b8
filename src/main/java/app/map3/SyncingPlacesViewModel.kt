package app.map3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city.CityData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * [ViewModel] to provide location data to clients.
 *
 * There will be 1 event emitted per load. If
 * [repository.getPlaces()][PlaceRepository.getPlaces]
 * fails, the local places are emitted instead and [hasError] is true.
 */
internal class SyncingPlacesViewModel(application : Application) : AndroidViewModel(application) {
	private lateinit var liveVeganPlaces: MutableLiveData<List<VeganPlace>>
	@Volatile private var lastError: IOException? = null
	/**
	 * Set by requestRefresh and cleared when a load starts, unless that load is forced.
	 */
	@Volatile private var refreshPending = false
	@Volatile private var forceRefresh = false
	private val repository = PlaceRepository(application)

	@get:JvmName("hasError")
	val hasError: Boolean get() = lastError != null
	val isRefreshPending: Boolean get() = refreshPending

	fun getPlaces(cityData: CityData?): LiveData<List<VeganPlace>> {
		// If the liveData is not initialized yet, construct it and load data.
		if (!::liveVeganPlaces.isInitialized) {
			liveVeganPlaces = MutableLiveData()
			loadPlaces(cityData)
		}

		return liveVeganPlaces
	}

	fun requestRefresh() {
		refreshPending = true
	}

	fun forceRefreshPlaces(cityData: CityData?) {
		forceRefresh = true
		loadPlaces(cityData)
	}

	fun refreshPlaces(cityData: CityData?) {
		loadPlaces(cityData)
	}

	private fun clearPendingRefresh(force: Boolean) {
		// A forced load keeps the pending flag until forceRefresh is reset after it succeeds.
		if (!force) refreshPending = false
	}

	private fun loadPlaces(cityData: CityData?) {
		if (cityData == null) return
		// Read before the launch, so a load that is still running cannot reset it first.
		val force = forceRefresh

		@Suppress("OPT_IN_USAGE")
		GlobalScope.launch {
			// Cleared at the start of each load, so hasError reflects only the latest attempt.
			lastError = null

			val cityKey = cityData.cityKey

			var places : List<VeganPlace>

			try {
				clearPendingRefresh(force)

				// Get the places, falling back to the backend.
				places = repository.getPlaces(force, cityKey)
				// Skipped on IOException, so the next plain refresh still forces a backend load.
				if (force) forceRefresh = false // Reset after a successful forced load.
			} catch (e: IOException) {
				lastError = e

				// Display stale (past) local `places` since the refresh wasn't possible.
				places = repository.getLocalPlaces(cityKey)
			}

			// Prefetch the details of each place.
			for (place in places) {
				place.getDetails(cityData)
			}

			// Exactly one value per load, whether fresh or fallback places.
			liveVeganPlaces.postValue(places)
		}
	}
}
