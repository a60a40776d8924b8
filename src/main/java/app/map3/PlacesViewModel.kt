package app.map3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city.CityData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * [ViewModel] to provide location data to clients.
 *
 * There will be 1 event emitted.
 */
internal class PlacesViewModel(application : Application) : AndroidViewModel(application) {
	/**
	 * Created on the first getPlaces call only, so later calls return the same data and never
	 * reload, even for a different city.
	 */
	private lateinit var liveVeganPlaces: MutableLiveData<List<VeganPlace>>
	private val repository = PlaceRepository(application)

	fun getPlaces(cityData: CityData?): LiveData<List<VeganPlace>> {
		// If the liveData is not initialized yet, construct it and load data.
		if (!::liveVeganPlaces.isInitialized) {
			liveVeganPlaces = MutableLiveData()
			loadPlaces(cityData)
		}

		return liveVeganPlaces
	}

	private fun loadPlaces(cityData: CityData?) {
		// With no city the LiveData is returned but never receives a value.
		if (cityData == null) return

		@Suppress("OPT_IN_USAGE")
		GlobalScope.launch {
			val cityKey = cityData.cityKey

			// Get the `locations`
			val places = repository.getLocalPlaces(cityKey)

			// Prefetch the details of each place.
			for (place in places) {
				place.getDetails(cityData)
			}

			// postValue is used because this runs off the main thread; observers get the list only
			// after every place's details were fetched.
			liveVeganPlaces.postValue(places)
		}
	}
}
