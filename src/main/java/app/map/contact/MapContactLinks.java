/*
 * Wires the activity's contact views to open either an email composer or a web page, taking each
 * address or URL from a string resource. All the binding happens in the constructor, so the
 * activity's views must already be inflated. An id that is missing from the layout makes
 * findViewById return null, and the listener assignment then throws.
 */
package app.map.contact;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;
import app.res.ViewIds;

import android.view.View;

import com.galvaro.android.map.MapsActivity;

public final class MapContactLinks {

  private final MapsActivity activity;

  public MapContactLinks(MapsActivity mapsActivity) {
    Intrinsics.checkNotNullParameter(mapsActivity, "mapsActivity");
    this.activity = mapsActivity;
    bindEmailLink(ViewIds.emailLinkId, StringIds.emailLabelId);
    bindUrlLink(ViewIds.urlLinkId2, StringIds.urlLabelId2);
    bindUrlLink(ViewIds.urlLinkId1, StringIds.urlLabelId1);
    bindUrlLink(ViewIds.urlLinkId3, StringIds.urlLabelId3);
    bindUrlLink(ViewIds.urlLinkId4, StringIds.urlLabelId4);
  }

  private final void bindEmailLink(int viewId, int emailLabelId) {
    View emailLink = activity.findViewById(viewId);
    // The string resource holds the address itself, which becomes both the mail target and the
    // text shown in the toast if no app can send.
    String emailLabel = activity.getString(emailLabelId);
    Intrinsics.checkNotNullExpressionValue(emailLabel, "getString(...)");
    emailLink.setOnClickListener(new EmailClickListener(activity, emailLabel));
  }
  
  private final void bindUrlLink(int viewId, int urlLabelId) {
      View urlLink = activity.findViewById(viewId);
      String url = activity.getString(urlLabelId);
      Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
      urlLink.setOnClickListener(new UrlClickListener(activity, url));
  }
}
