package com.galvaro.android.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galvaro.android.search.SearchActivity;
import com.galvaro.android.widget.SwipeRefreshLayoutWithTouchAreaLimit;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import app.city.CityData;
import app.city.CitySelector;
import app.city.CitySpinner;
import app.filter.BottomSheetFilters;
import app.filter.FilterCheckListener;
import app.filter.MapRefreshListener;
import app.location.LocationHandler;
import app.location2.CitySettings;
import app.location2.LocationSettingsViewModel;
import app.map.MarkerController;
import app.map.contact.MapContactLinks;
import app.map2.BottomSheetController;
import app.map2.MapCamera;
import app.map2.MapClickListener;
import app.map2.MapState;
import app.map2.PlaceCard;
import app.map2.RefreshListener;
import app.map2.VisiblePlaceFocuser;
import app.map3.MapPlacesPresenter;
import app.map3.SyncingPlacesViewModel;
import app.map3.VeganPlace;
import lifecycle.viewmodel.ViewModelFactory;
import ui.AppLayouts;
import ui.ViewIds;

/**
 * The map screen: the places of the selected city as markers, with the city spinner, the filter
 * sheet, the card of the selected place and pull to refresh.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, MapRefreshListener {

    /**
     * Lets the map lay out its markers, or a tap show its feedback, before going on.
     */
    private static final long DELAY_MILLIS = 300;

    private static final int LOCATION_PERMISSION_REQUEST = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapState mapState = new MapState();
    private LocationHandler location;
    private CitySelector citySelector;
    private CitySpinner citySpinner;
    private BottomSheetFilters bottomSheetFilters;
    private BottomSheetController bottomSheetController;
    private PlaceCard placeCard;
    private SwipeRefreshLayoutWithTouchAreaLimit swipeRefresh;
    private SyncingPlacesViewModel placesViewModel;
    private MapPlacesPresenter placesPresenter;
    private GoogleMap map;
    private MapCamera mapCamera;
    private MarkerController markerController;
    private CityData city;
    private List<VeganPlace> places = new ArrayList<>();
    private int topPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.MAPS);
        if (savedInstanceState != null) {
            mapState.restoreState(savedInstanceState);
        }

        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
        location = new LocationHandler(this, this::refreshNearby);
        citySelector = new CitySelector(this, location);
        citySpinner = new CitySpinner(this);
        bottomSheetFilters = new BottomSheetFilters(this, new FilterCheckListener(this, this));
        bottomSheetController = new BottomSheetController(this, bottomSheetFilters);
        placeCard = new PlaceCard(this, location, mapState);
        new MapContactLinks(this);
        swipeRefresh = findViewById(ViewIds.SWIPE_REFRESH);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        findViewById(ViewIds.SEARCH_BUTTON).setOnClickListener(button -> openSearch());
        findViewById(ViewIds.LOCATION_BUTTON).setOnClickListener(button -> createFocuser().focusOnCurrentLocation());

        placesViewModel = new ViewModelProvider(this, ViewModelFactory.INSTANCE).get(SyncingPlacesViewModel.class);
        placesPresenter = new MapPlacesPresenter(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.MAP);
        mapFragment.getMapAsync(this);
    }

    /**
     * The settings, and with them the places, are loaded once there is a map to show them on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        mapCamera = new MapCamera(this, map);
        markerController = new MarkerController(this, map, mapCamera);
        map.setOnMapClickListener(new MapClickListener(this));
        mapCamera.resetToDefault();
        setTopPadding(topPadding);

        new ViewModelProvider(this, ViewModelFactory.INSTANCE).get(LocationSettingsViewModel.class)
                .observeSettings(location)
                .observe(this, this::onSettingsLoaded);
    }

    private void onSettingsLoaded(CitySettings settings) {
        citySpinner.applySettings(settings);
        CityData selectedCity = citySelector.selectCity(settings);
        citySpinner.setSelectedCity(selectedCity);
        // Later cities come through the spinner.
        setCity(selectedCity);
        placesViewModel.getPlaces(selectedCity)
                .observe(this, loaded -> placesPresenter.onPlacesLoaded(placesViewModel, loaded));
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("cityName", city == null ? null : city.getName());
        intent.putExtra("lastLocation", location.getLastLocation());
        startActivity(intent);
    }

    private VisiblePlaceFocuser createFocuser() {
        Rect screenRect = new Rect();
        swipeRefresh.getDrawingRect(screenRect);
        return new VisiblePlaceFocuser(this, city, places, screenRect, mapCamera, location);
    }

    /**
     * Once location is granted, the screen starts again with its location; the shown place stays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST && hasLocationPermission()) {
            recreate();
        }
    }

    /**
     * Coarse location is enough for the distances; the user may grant that one alone.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapState.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        location.stop();
    }

    /**
     * Redraws the markers and the count for the current filters.
     */
    @Override
    public void onMapRefresh() {
        markerController.refreshVisibleMarkers();
        bottomSheetController.showVeganPlaces(places, city);
    }

    public void showLoading() {
        swipeRefresh.setRefreshing(true);
    }

    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces the places on the map.
     */
    public void setPlaces(List<VeganPlace> places) {
        this.places = places;
        markerController.clear();
        for (VeganPlace place : places) {
            markerController.addPlace(place);
        }
        bottomSheetController.animateOpen();
        onMapRefresh();
    }

    public void setCity(CityData city) {
        this.city = city;
        markerController.setCity(city);
    }

    /**
     * Loads the places of the city again; their arrival moves the camera to the best target.
     */
    public void refreshNearby() {
        placesViewModel.refreshPlaces(city);
    }

    /**
     * Moves the camera to the best target once the markers are laid out.
     */
    public void showCurrentPlaceDelayed() {
        handler.postDelayed(() -> createFocuser().focusOnBestTarget(), DELAY_MILLIS);
    }

    /**
     * Shows the place the card showed before the places were loaded again, if any.
     */
    public void handlePendingPlace() {
        Long placeId = mapState.getVisiblePlaceId();
        if (placeId != null) {
            selectPlace(placeId);
        }
    }

    public void selectPlace(Long placeId) {
        markerController.restoreVisiblePlace(placeId);
    }

    /**
     * The place id passed by the screen that opened this one, or null.
     */
    public Long getIntentPlaceId() {
        Intent intent = getIntent();
        return intent.hasExtra("selectedPlaceId") ? intent.getLongExtra("selectedPlaceId", -1) : null;
    }

    /**
     * Pull to refresh: forgets the shown place and reloads the places from the backend.
     */
    public void clearSavedSelection() {
        clearPlaceDetails();
        mapState.setVisiblePlaceId(null);
        placesViewModel.forceRefreshPlaces(city);
    }

    public void clearPlaceDetails() {
        placeCard.hide();
        markerController.deselectMarker();
    }

    public void collapseFilters() {
        bottomSheetFilters.collapse();
    }

    public boolean isSelectedMarker(Marker marker) {
        return markerController.isSelected(marker);
    }

    public void deselectMarker() {
        markerController.deselectMarker();
    }

    /**
     * Cluster markers stand for no single place.
     */
    public boolean shouldShowPlaceDetails(Marker marker) {
        return markerController.getPlaceForMarker(marker) != null;
    }

    /**
     * Marks the marker as selected and shows its place on the card.
     */
    public void highlightMarker(Marker marker) {
        markerController.selectMarker(marker);
        placeCard.show(markerController.getPlaceForMarker(marker));
    }

    /**
     * Moves the camera to the place, zoomed in to street level when moveCameraAbove.
     */
    public void showPlace(LatLng position, boolean moveCameraAbove) {
        if (moveCameraAbove) {
            mapCamera.focusOn(position);
        } else {
            mapCamera.animateCameraTo(position);
        }
    }

    public void startActivityDelayed(Class<?> activityClass, Bundle extras) {
        handler.postDelayed(() -> startActivity(new Intent(this, activityClass).putExtras(extras)), DELAY_MILLIS);
    }

    /**
     * The map lies under the app bar: its controls and centre keep below it. Kept for the map when
     * the layout comes first.
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        if (map != null) {
            map.setPadding(0, topPadding, 0, 0);
        }
    }

    /**
     * The panels lie over the map, which is padded at the top only.
     */
    public boolean hasBottomPadding() {
        return false;
    }

    /**
     * Whether the filter sheet is open over the map.
     */
    public boolean isFilterSheetExpanded() {
        return bottomSheetFilters.isExpanded();
    }

    /**
     * Height of the filter sheet.
     */
    public int getFilterSheetHeight() {
        return findViewById(ViewIds.FILTERS_SHEET).getHeight();
    }

    /**
     * How far the place card reaches up from the bottom.
     */
    public float getPlaceCardBottomOffset() {
        return placeCard.getBottomOffset();
    }
}
