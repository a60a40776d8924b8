/*
 * Drives the card that shows one selected place over the map. show fills the name, the distance
 * plus opening hours and the description, records the place id in MapState with saving enabled,
 * and slides the card into its slot; hide slides it out by its full height and turns saving off.
 * Whether the card is shown is read from its vertical translation, not its visibility. Clicks on
 * the card go to a PlaceDetailsClickListener, which receives the place id on each show.
 */
package app.map2;

import app.location.LocationHandler;

import app.placeimage.PlaceImageLoader;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.map3.PlaceCountText;
import app.map3.VeganPlace;
import app.map3.VeganPlaceId;

import app.resources.MarkerColors;
import app.resources.ViewIds;

import org.apache.commons.lang3.Validate;

import com.galvaro.android.map.MapsActivity;

public class PlaceCard {

    private final MapsActivity activity;
    private final LocationHandler location;
    private final MapState mapState;
    private final PlaceDetailsClickListener placeClickListener;
    private final PlaceImageLoader markerIconLoader;
    private final ViewGroup card;  //view is shown when place is selected on map
    private final TextView nameView;  //TO_FIX consider to put a single wrapper around all views to set content easier?
    private final TextView infoView;
    private final TextView descriptionView;
    private final ImageView iconView;  //marker icon
    /**
     * Colour given to the opening-hours text while the place is open.
     */
    private final int placeColor;

    public PlaceCard(MapsActivity activity, LocationHandler location, MapState mapState) {
        Validate.notNull(activity, "MapsActivity can not be null");
        Validate.notNull(location, "LocationHandler can not be null");
        Validate.notNull(mapState, "MapState can not be null");
        this.activity = activity;
        this.location = location;
        this.mapState = mapState;
        placeClickListener = new PlaceDetailsClickListener(activity, location);
        markerIconLoader = new PlaceImageLoader(activity);
        card = activity.findViewById(ViewIds.placeCard);
        nameView = card.findViewById(ViewIds.placeName);
        infoView = card.findViewById(ViewIds.placeInfo);
        descriptionView = card.findViewById(ViewIds.placeDescription);
        iconView = card.findViewById(ViewIds.placeIcon);
        placeColor = ResourcesCompat.getColor(activity.getResources(), MarkerColors.openColor, null);
        // The card starts invisible; the first show places it below its slot before making it
        // visible, so it can slide in.
        card.setVisibility(View.INVISIBLE);
        card.setOnClickListener(placeClickListener);
    }

    private Spannable buildInfoSpan(VeganPlace place) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        //show distance if known
        if (place.isDistanceKnown()) {
            builder.append(place.formatDistance());
            // A middle dot separates the distance from the opening-hours text.
            builder.append(" \u00B7 ");
        }
        //show opening hours
        builder.append(buildOpeningHoursSpan(place));
        return builder;
    }

    /**
     * Translation that hides the card: its height plus both vertical margins, e.g. 200 + 16 + 16 =
     * 232 pixels.
     */
    private int computeCardHeight() {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        return params.bottomMargin + params.topMargin + card.getHeight();
    }

    /**
     * The text is coloured only when PlaceCountText reports the place as open; any exception while
     * building it yields a single dash instead.
     */
    private Spannable buildOpeningHoursSpan(VeganPlace place) {
        try {
            PlaceCountText placeCount = new PlaceCountText(activity, place.getOpeningHours());
            Spannable spannable = new SpannableString(placeCount.getText());
            if (placeCount.isOpen()) {
                spannable.setSpan(
                        new ForegroundColorSpan(placeColor),
                        0,
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            return spannable;
        } catch (Exception e) {
            return new SpannableString("-");
        }
    }

    private String formatSubtitle(VeganPlace place) {
        return String.format("%s \u00B7 %s", place.getShortDescription(), place.getDistrict());
    }

    /**
     * Distance is refreshed only when a location is known; otherwise buildInfoSpan relies on
     * isDistanceKnown to leave it out.
     */
    private void updateLocationFromPlace(VeganPlace place) {
        if (location.hasLocation()) {
            location.updateDistance(place);
        }
    }

    /**
     * Unlike computeCardHeight this leaves out the top margin: it measures the space the card
     * takes up from its bottom edge.
     */
    public int getBottomOffset() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        return params.bottomMargin + card.getHeight();
    }

    public void hide() {
        // The view stays VISIBLE after hiding, so isShown tells the states apart by translation
        // alone.
        card.animate().translationY(computeCardHeight()).start();
        mapState.setSaveEnabled(false);
    }

    /**
     * True only when fully slid in; a hidden card or one still animating reports false.
     */
    public boolean isShown() {
        return card.getTranslationY() == 0.0f;
    }

    public void show(VeganPlace place) {
        // The id plus the enabled flag let MapState save this place for a later restore.
        mapState.setVisiblePlaceId(place.getPlaceId());
        mapState.setSaveEnabled(true);
        markerIconLoader.load(place, iconView);
        markerIconLoader.preload(place);
        placeClickListener.setPlaceKey(new VeganPlaceId(place.getPlaceId()));
        // Distance is updated before the info text is built, so the text uses the fresh value.
        updateLocationFromPlace(place);
        nameView.setText(place.getPlaceName());
        infoView.setText(buildInfoSpan(place));
        descriptionView.setText(formatSubtitle(place));
        // Only a still-invisible card is moved below its slot first; later shows animate from
        // wherever the card currently sits, e.g. part-way through a hide.
        if (card.getVisibility() == View.INVISIBLE) {
            card.setTranslationY(computeCardHeight());
            card.setVisibility(View.VISIBLE);
        }
        card.animate().translationY(0).start();
    }
}
