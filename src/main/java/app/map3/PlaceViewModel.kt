package app.map3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
 * ViewModel to provide Place & Details data to clients.
 *
 * There will be 1 event emitted.
 */
internal class PlaceViewModel(application : Application) : AndroidViewModel(application) {
	/**
	 * Created on the first getPlace call only; a later call with another id still returns the
	 * first place.
	 */
	private lateinit var liveVeganPlace: MutableLiveData<VeganPlace?>
	private val repository = PlaceRepository(application)

	fun getPlace(veganPlaceId : VeganPlaceId): LiveData<VeganPlace?> {
		// If the liveData is not initialized yet, construct it and load data.
		if (!::liveVeganPlace.isInitialized) {
			liveVeganPlace = MutableLiveData()
			loadPlace(veganPlaceId)
		}

		return liveVeganPlace
	}

	private fun loadPlace(veganPlaceId : VeganPlaceId) {
		@Suppress("OPT_IN_USAGE")
		GlobalScope.launch {
			// Get the [Place].
			val place : VeganPlace? = repository.getPlace(veganPlaceId)

			// A null place is still posted, so observers get exactly one event even when nothing
			// is found.
			liveVeganPlace.postValue(place)
		}
	}
}
