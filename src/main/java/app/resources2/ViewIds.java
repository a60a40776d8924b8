/*
 * Gathers generated view ids under plain field names, one static int per view. The fields are not
 * final, so they are not compile-time constants, and a read returns whatever value they hold at
 * that moment.
 */
package app.resources2;

import com.galvaro.android.R;

/**
 * View ids of the details and search screens.
 */
public abstract class ViewIds {

    /**
     * The fields from here through reviewLinks point at resources named with the details prefix.
     */
    public static int appBarLayout = R.id.details_app_bar;
    public static int collapsingToolbar = R.id.details_collapsing_toolbar;
    public static int toolbar = R.id.details_toolbar;
    public static int toolbarTitle = R.id.details_toolbar_title;
    public static int heroImage = R.id.details_hero_image;
    public static int scrollView = R.id.details_scroll;
    public static int nameView = R.id.details_name;
    public static int descriptionView = R.id.details_description;
    public static int openingStatusView = R.id.details_opening_status;
    public static int addressView = R.id.details_address;
    public static int districtView = R.id.details_district;
    public static int distanceView = R.id.details_distance;
    public static int longDescriptionView = R.id.details_long_description;
    public static int callButton = R.id.details_call_button;
    public static int mapButton = R.id.details_map_button;
    public static int phoneNumber = R.id.details_phone_number;
    public static int position = R.id.details_position;
    public static int reviewLinks = R.id.details_review_links;
    /**
     * The remaining six fields point at ids with the search prefix, for the search toolbar and its
     * results.
     */
    public static int searchToolbar = R.id.search_toolbar;
    public static int searchResults = R.id.search_results;
    public static int searchItem = R.id.search_item;
    public static int resultName = R.id.search_result_name;
    public static int resultDescription = R.id.search_result_description;
    public static int resultDistance = R.id.search_result_distance;

}
