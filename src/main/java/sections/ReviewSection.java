package sections;

import app.map3.VeganPlace;
import app.resources2.ViewIds;

import android.app.Activity;
import android.text.util.Linkify;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The place's links (reviews, website, social pages), each with its title above the address.
 */
public class ReviewSection {

    private final Activity activity;
    private final LinearLayout linksView;

    public ReviewSection(Activity activity, ViewGroup parent) {
        this.activity = activity;
        linksView = parent.findViewById(ViewIds.reviewLinks);
    }

    public void bind(VeganPlace place) {
        // Rebuilt on every bind, so links of an earlier place do not stay.
        linksView.removeAllViews();
        addLink(place.getLinkTitle1(), place.getLinkUrl1());
        addLink(place.getLinkTitle2(), place.getLinkUrl2());
        addLink(place.getLinkTitle3(), place.getLinkUrl3());
        addLink(place.getLinkTitle4(), place.getLinkUrl4());
    }

    /**
     * Empty link slots add nothing; a link without a title shows only its address.
     */
    private void addLink(String title, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        TextView linkView = new TextView(activity);
        linkView.setText(title == null || title.isEmpty() ? url : title + "\n" + url);
        Linkify.addLinks(linkView, Linkify.WEB_URLS);
        linksView.addView(linkView);
    }
}
