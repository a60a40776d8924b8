package city

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city.CityData
import app.city.CityPreferences
import app.city.CityRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ViewModel to provide the selected city to clients.
 *
 * There will be 1 event emitted: the stored city whose id CityPreferences holds, or null when it
 * is not stored.
 */
class CityViewModel(application : Application) : AndroidViewModel(application) {
	private lateinit var liveCity: MutableLiveData<CityData?>
	private val repository = CityRepository(application)
	private val preferences = CityPreferences(application)

	fun getCity(): LiveData<CityData?> {
		// If the liveData is not initialized yet, construct it and load data.
		if (!::liveCity.isInitialized) {
			liveCity = MutableLiveData()
			loadCity()
		}

		return liveCity
	}

	private fun loadCity() {
		@Suppress("OPT_IN_USAGE")
		GlobalScope.launch {
			val cityKey = preferences.selectedCity

			val city = repository.allCities.firstOrNull { cityKey.matchesCity(it) }

			liveCity.postValue(city)
		}
	}
}
