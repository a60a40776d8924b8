/*
 * Controls the bottom sheet of the map screen. It wires the hide button to a toggle listener and
 * grows the sheet from zero height with a short animation. It also shows how many places pass the
 * stored filter. The filtering runs on a background dispatcher, and only the text update switches
 * back to the main thread. Every view is looked up with a non-null assertion, so the activity's
 * layout must already be inflated before this is constructed.
 */
package app.map2

import android.animation.ValueAnimator
import android.util.DisplayMetrics
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.city.CityData
import app.filter.BottomSheetFilters
import app.filter.FilterPreferences
import app.map3.VeganPlace
import com.galvaro.android.R
import com.galvaro.android.map.MapsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetController(private val activity: MapsActivity, bottomSheetFilters: BottomSheetFilters) {
    private val placeFilter = FilterPreferences(activity)
    private val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
    private val sheetLayout = activity.findViewById<LinearLayout>(R.id.layout_bottom_sheet)!!
    private val countText = sheetLayout.findViewById<TextView>(R.id.text_vegansofar)!!

    init {
        activity.findViewById<Button>(R.id.button_bottom_sheet_hide)!!
                .setOnClickListener(BottomSheetToggleListener(activity, bottomSheetFilters))
    }

    fun animateOpen() {
        // A sheet that already has a measured height counts as open, so repeated calls do not
        // restart the animation.
        if (sheetLayout.measuredHeight > 0) {
            return
        }
        // The target is 40 dp converted to pixels, so a density of 2.0 gives 80 px, reached over
        // 200 ms.
        val heightAnimator = ValueAnimator.ofInt(0, (40 * displayMetrics.density).toInt())
        heightAnimator.addUpdateListener(::updateSheetHeight)
        heightAnimator.duration = 200
        heightAnimator.start()
    }

    /**
     * Reassigning layoutParams on each animation frame is what makes the view lay out again at the
     * new height.
     */
    private fun updateSheetHeight(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        val animatedLayoutParams = sheetLayout.layoutParams
        animatedLayoutParams.height = value
        sheetLayout.layoutParams = animatedLayoutParams
    }

    fun showVeganPlaces(veganPlaces: List<VeganPlace>, currentCity: CityData) {
        GlobalScope.launch(Dispatchers.Default) {
            val filteredVeganPlaces = ArrayList<VeganPlace>()
            for(veganPlace in veganPlaces) {
                if (placeFilter.matches(veganPlace, currentCity)) {
                    filteredVeganPlaces.add(veganPlace)
                }
            }
            val size = filteredVeganPlaces.size
            withContext(Dispatchers.Main) {
                // An empty list gives 0 == 0 and uses the "of all" text. A partial match, such as
                // 3 out of 10 places, uses the "of some" text with both numbers.
                if (size == veganPlaces.size) {
                    countText.text = activity.getString(R.string.vegansofar_of_all, size)
                } else {
                    countText.text = activity.getString(R.string.vegansofar_of_some, size, veganPlaces.size)
                }
            }
        }
    }
}
