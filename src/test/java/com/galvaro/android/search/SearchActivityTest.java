/*
 * Robolectric tests of the search screen opened for one city: each test starts SearchActivity with
 * a "cityName" extra, waits until the result list has an adapter, then checks that the query and
 * the category checkboxes narrow the shown places, that back collapses the filter sheet before it
 * finishes the activity, and that tapping a row starts the details screen for that row's place.
 * The BackendData rule supplies the places, and shownNames reads rows straight from the adapter,
 * so the checks do not depend on which rows are laid out on screen.
 */
package com.galvaro.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterCategory;
import app.map3.PlacesViewModel;
import app.map3.VeganPlace;
import app.resources2.ViewIds;

import com.galvaro.android.BackendData;
import com.galvaro.android.placedetails.PlaceDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Supplies the places the activity loads; the first test also reads its places list to push
     * the same data into the view model again.
     */
    @Rule
    public final BackendData data = new BackendData();

    private SearchActivity activity;
    private RecyclerView results;
    private SearchView searchView;

    /**
     * setup() takes the activity through create, start and resume so its views exist, but the
     * adapter is set later, which is why the await comes before the search view is looked up
     * through the toolbar menu item's action view.
     */
    @Before
    public void openSearch() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("cityName", "Oslo");
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        results = activity.findViewById(ViewIds.searchResults);
        BackendData.await(() -> results.getAdapter() != null);
        searchView = (SearchView) ((Toolbar) activity.findViewById(ViewIds.searchToolbar))
                .getMenu().findItem(ViewIds.searchItem).getActionView();
    }

    /**
     * Waits until the adapter reports expectedCount items, then creates a holder of view type 0
     * for each position, binds it and reads the name view, so the names come back in adapter
     * order.
     */
    private List<String> shownNames(int expectedCount) throws InterruptedException {
        RecyclerView.Adapter adapter = results.getAdapter();
        BackendData.await(() -> adapter.getItemCount() == expectedCount);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(results, 0);
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(ViewIds.resultName)).getText().toString());
        }
        return names;
    }

    @Test
    public void queryAndFiltersNarrowTheCitysPlaces() throws InterruptedException {
        // With no query and every filter on, all seven of the city's places are listed; the hint
        // text shows the city name from the intent extra.
        assertEquals(7, shownNames(7).size());
        assertEquals("Search vegan places in Oslo", searchView.getQueryHint().toString());

        // Submit is false, so changing the query text alone must narrow the list to the two
        // matching names.
        searchView.setQuery("vegan", false);
        assertEquals(List.of("Vegan Mart", "Sushi Vegano"), shownNames(2));

        // The shopping checkbox is found by its tag in the filter sheet; unchecking it leaves only
        // Sushi Vegano, so Vegan Mart is one of the places that filter removes.
        ViewGroup sheet = activity.findViewById(ui.ViewIds.FILTERS_SHEET);
        ((CheckBox) sheet.findViewWithTag(FilterCategory.SHOPPING)).setChecked(false);
        assertEquals(List.of("Sushi Vegano"), shownNames(1));

        // Places that come again keep the query and the filters.
        ((MutableLiveData<List<VeganPlace>>) new ViewModelProvider(activity).get(PlacesViewModel.class)
                .getPlaces(null)).setValue(data.places);
        assertEquals(List.of("Sushi Vegano"), shownNames(1));
    }

    @Test
    public void backClosesTheFilterSheetBeforeLeaving() {
        // The sheet is expanded directly, and idling the main looper for a second lets its state
        // settle before it is read.
        LinearLayout sheet = activity.findViewById(ui.ViewIds.FILTERS_SHEET);
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        // The first back only collapses the sheet and the activity keeps running; the second back,
        // with the sheet collapsed, finishes it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowOpensDetailsOfItsPlace() throws InterruptedException {
        // Waiting for all seven rows and then idling lets the RecyclerView lay out children, so
        // getChildAt(1) is the second row.
        shownNames(7);
        shadowOf(Looper.getMainLooper()).idle();
        results.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the clicked row's place id, 102 for the second row, and -1 as
        // the default shows when the extra is missing.
        assertEquals(102L, details.getLongExtra("selectedPlaceId", -1));
    }
}
