/*
 * Shows one place's details on a screen with a collapsing toolbar. onCreate finds the views, then
 * observes the city from CityViewModel. Each city it gets starts an observation of the place by
 * its id. Each place result either binds every view and section, or, when the place or city is
 * null, shows an error toast and finishes. App bar offset changes set the title alpha, the
 * translucent status bar and a scrim transition whose state is kept in scrimShown. The hero image
 * callback sizes the header and starts the toolbar background transition, and onDestroy clears the
 * image request.
 */
package com.galvaro.android.placedetails;

import app.city.CityData;
import city.CityViewModel;
import app.map3.PlaceCountText;
import app.map3.PlaceViewModel;
import app.map3.VeganPlace;
import app.map3.VeganPlaceId;
import app.placeimage.PlaceImageLoader;
import app.resources2.AppLayouts;
import app.resources2.MarkerColors;
import app.resources2.MarkerDrawables;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import history.RecentHistory;

import sections.CallClickListener;
import sections.MapClickListener;
import sections.MapSection;
import sections.ReviewSection;

import text.TextFormatter;

import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Shows details for a selected place.
 * Requires an intent extra with the selected place ID under "selectedPlaceId".
 */
public class PlaceDetailsActivity extends AppCompatActivity {

    /**
     * Loads the hero image and calls onHeroReady once it is set, so anything that needs the
     * image's size has to wait for that callback.
     */
    private PlaceImageLoader imageLoader;

    private RecentHistory recentHistory;

    /**
     * Taken from the intent and may be null when the extra is absent; it is passed to
     * recentHistory each time a place is bound.
     */
    private Location lastLocation;

    private MapSection mapSection;
    private ReviewSection reviewSection;

    //Toolbar stuff
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView toolbarTitle;
    private ImageView heroImage;
    private NestedScrollView scrollView;

    //Non-toolbar stuff
    private TextView nameView;
    private TextView descriptionView;
    private TextView openingStatusView;
    private TextView addressView;
    private TextView districtView;
    private TextView distanceView;
    private TextView longDescriptionView;
    private Button callButton;
    private Button mapButton;

    /**
     * Toolbar background shared by onHeroReady and setHeaderCollapsed; which way it last ran
     * follows scrimShown.
     */
    private TransitionDrawable transitionDrawable;

    private int highlightColor;

    /**
     * Holds the last collapsed state, so the scrim transition runs only when the state changes and
     * not on every offset callback; it starts false, meaning expanded.
     */
    private boolean scrimShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.placeDetails);

        imageLoader = new PlaceImageLoader(this);

        recentHistory = new RecentHistory();

        //Passed parameters
        long extra = getIntent().getLongExtra("selectedPlaceId", -1);
        // A missing extra gives -1, which is wrapped as it is and passed on to the place lookup.
        VeganPlaceId selectedPlaceId = new VeganPlaceId(extra);

        lastLocation = getIntent().getParcelableExtra("lastLocation");

        //React to the app bar being scrolled
        appBarLayout = findViewById(ViewIds.appBarLayout);
        // Fires on each step of app bar scrolling, with an offset of 0 when fully expanded that
        // grows more negative as the bar collapses.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset));
        collapsingToolbar = appBarLayout.findViewById(ViewIds.collapsingToolbar);
        Toolbar toolbar = collapsingToolbar.findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbarTitle = toolbar.findViewById(ViewIds.toolbarTitle);
        heroImage = collapsingToolbar.findViewById(ViewIds.heroImage);

        scrollView = findViewById(ViewIds.scrollView);
        // Scrolls the details back to the top after the first layout that has a real height.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToTopListener());

        nameView = scrollView.findViewById(ViewIds.nameView);
        descriptionView = scrollView.findViewById(ViewIds.descriptionView);
        openingStatusView = scrollView.findViewById(ViewIds.openingStatusView);
        addressView = scrollView.findViewById(ViewIds.addressView);
        districtView = scrollView.findViewById(ViewIds.districtView);
        distanceView = scrollView.findViewById(ViewIds.distanceView);
        longDescriptionView = scrollView.findViewById(ViewIds.longDescriptionView);
        callButton = scrollView.findViewById(ViewIds.callButton);
        mapButton = scrollView.findViewById(ViewIds.mapButton);

        mapSection = new MapSection(this, scrollView);
        reviewSection = new ReviewSection(this, scrollView);

        highlightColor = ResourcesCompat.getColor(getResources(), MarkerColors.highlight, null);

        //Transition drawable for the toolbar background
        transitionDrawable = (TransitionDrawable) AppCompatResources.getDrawable(this, MarkerDrawables.actionBarTransition);

        //Get the single place requested
        PlaceViewModel placeViewModel = new ViewModelProvider(this).get(PlaceViewModel.class);
        //Used to get the city
        CityViewModel cityViewModel = new ViewModelProvider(this).get(CityViewModel.class);
        // Observation is bound to this activity's lifecycle, and each city emission adds a new
        // observer on the place's LiveData.
        cityViewModel.getCity().observe(this, (city) ->
                observePlace(placeViewModel, selectedPlaceId, city));
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        updateToolbarAlpha(verticalOffset);
    }

    private void observePlace(PlaceViewModel placeViewModel, VeganPlaceId placeId, CityData city) {
        LiveData<VeganPlace> liveData = placeViewModel.getPlace(placeId);
        liveData.observe(this, (place) -> onPlaceResult(city, place));
    }

    private void onPlaceResult(CityData city, VeganPlace place) {
        showPlaceOrFail(place, city);
    }

    /**
     * Update the semi-transparent overlay for the toolbar based on the
     * percentage that the toolbar is scrolled off the top of the
     * screen
     */
    private void updateToolbarAlpha(int verticalOffset) {
        // The title fades in only once the visible header height drops below the scrim trigger.
        // For example, with height 600, trigger 200 and scroll range 500, that happens when the
        // offset passes -400. Alpha is 1 - (500 + offset) / (500 - 400), which gives 0 at -400 and
        // 1 at -500, when the header is fully collapsed.
        int height                   = collapsingToolbar.getHeight();
        int heightTrigger            = collapsingToolbar.getScrimVisibleHeightTrigger();
        int totalToolbarOffsetPixels = appBarLayout.getTotalScrollRange();

        if (totalToolbarOffsetPixels == 0) { //Prevent divide by 0
            return;
        }

        //Set the text transparency, the statusbar hiding and the collapsed header
        if (height + verticalOffset < heightTrigger) {
            //We've moved past the scrim trigger
            setTranslucentStatus(false);
            //Fade text in/out based on how far we through moving up the menu pane
            //Set the alpha from -0 to 1.0 depending on how far through we are
            toolbarTitle.setAlpha(
                    1.0f - (totalToolbarOffsetPixels + verticalOffset) /
                            ((float) totalToolbarOffsetPixels - (height - heightTrigger)));
            setHeaderCollapsed(true);
        }
        else { //We're still on the screen
            // Above the trigger the status bar stays translucent so the hero image shows under it.
            setTranslucentStatus(true);
            //Ensure the text stays transparent
            toolbarTitle.setAlpha(0.0f);
            setHeaderCollapsed(false);
        }
    }

    /**
     * Toggles the window-level translucent status flag, so the change holds for the whole activity
     * window.
     */
    private void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void showPlaceOrFail(VeganPlace place, CityData city) {
        // Either value missing ends the screen. The toast uses the application context because the
        // activity finishes right after showing it.
        if (place == null || city == null) {
            Toast.makeText(getApplicationContext(), StringIds.placeLoadError, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        bindPlace(place, city);
    }

    private void bindPlace(VeganPlace place, CityData city) {
        // The image loads on its own, so the texts below are bound before onHeroReady runs.
        imageLoader.loadWithCallback(place, heroImage, this::onHeroReady);

        //Update recents
        recentHistory.record(place, lastLocation);

        // One PlaceCountText supplies both the status text and whether the place is open now.
        PlaceCountText placeCountText = new PlaceCountText(this, place.getOpeningHours());

        toolbarTitle.setText(place.getPlaceName());

        nameView.setText(place.getPlaceName());

        descriptionView.setText(place.getShortDescription());

        openingStatusView.setText(placeCountText.getText());
        // The highlight color is set only when the place is open; otherwise the color from the
        // layout stays.
        if (placeCountText.isOpen()) {
            openingStatusView.setTextColor(highlightColor);
        }

        addressView.setText(place.getAddress());

        districtView.setText(place.getDistrict());

        //Show the distance if it is known
        if (place.isDistanceKnown()) {
            distanceView.setText(getString(StringIds.distanceFormat, place.formatDistance()));
        }
        else {
            // Clears the text rather than leaving it as it was, so binding a place with no known
            // distance shows no old value.
            distanceView.setText("");
        }

        longDescriptionView.setText(TextFormatter.format(place.getLongDescription()));

        // Both sections bind their own views inside the scroll view from the same place.
        mapSection.bind(place);

        reviewSection.bind(place);

        // The click listeners are replaced on each bind, so they always act on the latest place;
        // the map listener also needs the city.
        callButton.setOnClickListener(new CallClickListener(this, place));

        mapButton.setOnClickListener(new MapClickListener(this, place, city));
    }

    /**
     * Runs only after the image is set, which fitHeroHeight depends on because it reads the
     * drawable's intrinsic height.
     */
    private void onHeroReady() {
        fitHeroHeight();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(
                    AppCompatResources.getDrawable(this, MarkerDrawables.actionBarBackground));
        }

        // A duration of 0 moves transitionDrawable to its end state at once, so a later collapse
        // reverses it from there.
        transitionDrawable.startTransition(0);
        setTranslucentStatus(true);
    }

    private void setHeaderCollapsed(boolean isCollapsed) {
        // When the state changes, the action bar background becomes transitionDrawable. Collapsing
        // reverses it over 350 ms and expanding runs it forward over 350 ms.
        if (scrimShown != isCollapsed) {
            scrimShown = isCollapsed;
            if (getSupportActionBar() != null) {
                getSupportActionBar().setBackgroundDrawable(transitionDrawable);
            }
            if (scrimShown) {
                transitionDrawable.reverseTransition(350);
            }
            else {
                transitionDrawable.startTransition(350);
            }
        }
    }

    private void fitHeroHeight() {
        //Resize the heading to be the max height of the image
        //or no higher than the maximum
        ViewGroup.LayoutParams layoutParams = collapsingToolbar.getLayoutParams();
        // Takes the smaller of the image's natural height and the view's max height. For example,
        // 900 and 600 give 600. An ImageView with no max height set reports Integer.MAX_VALUE, so
        // the image height wins.
        layoutParams.height = Math.min(heroImage.getDrawable().getIntrinsicHeight(),
                heroImage.getMaxHeight());
        // Setting the params back is what makes the header lay out again at the new height.
        collapsingToolbar.setLayoutParams(layoutParams);
    }

    /**
     * Scrolls the details back to the top once they have been laid out.
     */
    private class ScrollToTopListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Earlier layout passes can report a height of 0, so it waits for a real height. It
            // then removes itself so it scrolls only once and does not undo later scrolling by the
            // user.
            if (scrollView.getHeight() > 0) {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.scrollTo(0,0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the hero request tied to heroImage so the loader no longer delivers to this
        // activity's view.
        if (imageLoader != null && heroImage != null)
            imageLoader.clear(heroImage);
        super.onDestroy();
    }
}
