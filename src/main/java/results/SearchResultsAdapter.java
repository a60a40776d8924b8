/*
 * Shows places as RecyclerView rows and narrows them through an Android Filter. The places list
 * holds every place and stays whole. results holds the subset now shown, recomputed by search
 * through PlaceSearcher, which applies the filter sheet's choices first and then the query words.
 * performFiltering builds a new list and publishResults swaps it in. Each row's holder then binds
 * one place and, on a tap, opens its details with the search screen's location.
 */
package results;

import app.city.CityData;
import app.map3.VeganPlace;
import app.resources2.AppLayouts;
import app.resources2.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.android.placedetails.PlaceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the places that match the search; its filter narrows them to a query and the filter
 * sheet's choices.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultHolder>
        implements Filterable {

    private final Activity activity;
    private final List<VeganPlace> places;
    private final CityData city;
    private final PlaceSearcher placeSearcher;
    /**
     * Replaced as a whole, never edited in place, so a list still being built by the filter is
     * never the one rows are bound from.
     */
    private List<VeganPlace> results;

    /**
     * Starts with the places that pass the filter sheet's choices, before any query is typed.
     */
    public SearchResultsAdapter(Activity activity, List<VeganPlace> places, CityData city,
                                PlaceSearcher placeSearcher) {
        this.activity = activity;
        this.places = places;
        this.city = city;
        this.placeSearcher = placeSearcher;
        this.results = search(null);
    }

    /**
     * Keeps the order of places and makes a new list on each call, so no match gives an empty
     * list, not null.
     */
    private List<VeganPlace> search(CharSequence query) {
        List<VeganPlace> matches = new ArrayList<>();
        for (VeganPlace place : places) {
            if (placeSearcher.matches(place, query, city)) {
                matches.add(place);
            }
        }
        return matches;
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; with true,
        // inflate would return parent instead of the row.
        View row = LayoutInflater.from(activity).inflate(AppLayouts.searchRow, parent, false);
        return new ResultHolder(row);
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        holder.bind(results.get(position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults filterResults = new FilterResults();
                // Filter runs this on a worker thread, so it only builds a fresh list here;
                // results is assigned in publishResults, which runs on the main thread.
                filterResults.values = search(query);
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults filterResults) {
                results = (List<VeganPlace>) filterResults.values;
                // The whole list was replaced, so there are no single item positions to report.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * One row: name, description and distance; a tap opens the place's details.
     */
    class ResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView nameView;
        private final TextView descriptionView;
        private final TextView distanceView;
        /**
         * Set on each bind because holders are reused for other rows, so a tap opens the place now
         * shown.
         */
        private VeganPlace place;

        ResultHolder(View row) {
            super(row);
            nameView = row.findViewById(ViewIds.resultName);
            descriptionView = row.findViewById(ViewIds.resultDescription);
            distanceView = row.findViewById(ViewIds.resultDistance);
            row.setOnClickListener(this);
        }

        void bind(VeganPlace place) {
            this.place = place;
            nameView.setText(place.getPlaceName());
            descriptionView.setText(place.getShortDescription());
            // Empty while the distance is unknown.
            distanceView.setText(place.formatDistance());
        }

        @Override
        public void onClick(View row) {
            // The search screen's location goes along, so the details show the distance too.
            Intent intent = new Intent(activity, PlaceDetailsActivity.class);
            intent.putExtra("selectedPlaceId", (long) place.getPlaceId());
            // getParcelableExtra gives null when the search screen got no location, and that null
            // is passed on as it is.
            Location lastLocation = activity.getIntent().getParcelableExtra("lastLocation");
            intent.putExtra("lastLocation", lastLocation);
            activity.startActivity(intent);
        }
    }
}
