/*
 * Lets the user narrow the current city's places by typing. City emissions trigger a places query,
 * and each resulting list gets a new SearchResultsAdapter, which is filtered at once with the
 * query kept in currentQuery. Filter changes from the bottom sheet reach onMapRefresh through
 * FilterCheckListener and filter again the same way. Back presses and loss of focus collapse the
 * bottom sheet before anything else happens.
 */
package com.galvaro.android.search;

import app.city.CityData;
import city.CityViewModel;
import app.filter.BottomSheetFilters;
import app.filter.FilterCheckListener;
import app.filter.MapRefreshListener;
import app.keyboard.KeyboardHelper;
import app.keyboard.KeyboardVisibilityListener;
import app.map3.PlacesViewModel;
import app.map3.VeganPlace;
import app.resources2.AppLayouts;
import app.resources2.MenuIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import history.RecentHistory;

import results.PlaceSearcher;
import results.SearchResultsAdapter;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Modal for accepting user input and showing matching places.
 */
public class SearchActivity extends AppCompatActivity implements MapRefreshListener {

    /**
     * May be null; distances are updated only when it is set.
     */
    private Location lastLocation;

    /**
     * A null name gives the generic search hint.
     */
    private String cityName;
    /** The search query, or null if unassigned */
    private String currentQuery;

    private RecentHistory recentHistory;

    private RecyclerView resultsList;
    /**
     * Null until the first places list arrives, which is why the query callbacks check it; it is
     * replaced on each list.
     */
    private SearchResultsAdapter resultsAdapter;

    private Toolbar toolbar;

    private PlaceSearcher placeSearcher;
    private BottomSheetFilters bottomSheetFilters;

    private KeyboardVisibilityListener keyboardListener;

    /**
     * The city last emitted, which the adapter receives along with the places.
     */
    private CityData searchParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.search);

        toolbar = findViewById(ViewIds.searchToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Unregistered in onDestroy.
        keyboardListener = new KeyboardVisibilityListener(this);

        resultsList = findViewById(ViewIds.searchResults);
        resultsList.setLayoutManager(new LinearLayoutManager(this));

        //Hide the keyboard as soon as the results start moving
        resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any non-idle state, dragging or settling, hides the keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardHelper.Companion.hideKeyboard(SearchActivity.this);
                }
            }
        });

        lastLocation = getIntent().getParcelableExtra("lastLocation");

        recentHistory = new RecentHistory();

        //The city name may not be passed
        cityName = getIntent().getStringExtra("cityName");

        //The filter shower/hider
        FilterCheckListener onFilterCheckListener = new FilterCheckListener(this, this);

        bottomSheetFilters = new BottomSheetFilters(this, onFilterCheckListener);

        // The searcher uses the same bottomSheetFilters instance that the filter listener changes.
        placeSearcher = new PlaceSearcher(this, bottomSheetFilters);

        //The places are loaded for the current city
        CityViewModel cityViewModel = new ViewModelProvider(this).get(CityViewModel.class);
        PlacesViewModel placesViewModel = new ViewModelProvider(this).get(PlacesViewModel.class);
        // Each city emission registers another observation on the places LiveData.
        cityViewModel.getCity().observe(this, city -> observeResults(placesViewModel, city));
    }

    private void observeResults(PlacesViewModel placesViewModel, CityData city) {
        //These are the search parameters we're interested in
        this.searchParams = city;
        LiveData<List<VeganPlace>> liveData = placesViewModel.getPlaces(searchParams);
        liveData.observe(this, this::showResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Add our search view here
        toolbar.inflateMenu(MenuIds.search);

        MenuItem searchViewMenuItem = toolbar.getMenu().findItem(ViewIds.searchItem);
        SearchView searchView = (SearchView) searchViewMenuItem.getActionView();

        // Iconified by default but expanded at once, so the search field is open as soon as the
        // screen appears.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);

        //Give a city hint to search for alongside the generic
        //hint
        if (cityName == null) {
            searchView.setQueryHint(getString(StringIds.searchHint));
        }
        else {
            searchView.setQueryHint(getString(StringIds.searchHintInCity, cityName));
        }

        //Disable the fullscreen and extracted text modes of the keyboard
        searchView.setImeOptions(
                searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_FULLSCREEN
                        | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Both callbacks keep the query, so a later places list or filter change can apply it
        // again. Returning false leaves SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                currentQuery = query;
                if (resultsAdapter != null) {
                    resultsAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentQuery = newText;
                if (resultsAdapter != null) {
                    resultsAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        return true;
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Both conditions are needed, since focus can be lost while the keyboard is still showing.
        if (!keyboardListener.isKeyboardVisible() && !hasFocus) {
            //The keyboard is gone and the search lost focus: hide the filters
            if (bottomSheetFilters.isExpanded())
                bottomSheetFilters.collapse();
        }
    }

    private void showResults(List<VeganPlace> places) {
        // Without a location, the places keep whatever distances they already carry.
        if (lastLocation != null) {
            recentHistory.updateDistances(places, lastLocation);
        }

        // A new adapter is built for every emission of the places list; it keeps the query typed
        // so far.
        resultsAdapter = new SearchResultsAdapter(this, places, searchParams, placeSearcher);
        resultsList.setAdapter(resultsAdapter);
        // Applies the kept query to the new adapter, so typed text survives a reload.
        onMapRefresh();
    }

    @Override
    public void onMapRefresh() {
        if (resultsAdapter != null) {
            resultsAdapter.getFilter().filter(currentQuery);
        }
    }

    @Override
    public void onBackPressed() {
        // With the sheet open, the first back press only collapses it and a second press leaves.
        if (bottomSheetFilters.isExpanded()) {
            bottomSheetFilters.collapse();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard visibility listener registered in onCreate.
        keyboardListener.unregister();
    }
}
