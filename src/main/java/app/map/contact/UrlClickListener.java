/*
 * Opens the stored URL with a viewing app when the view is clicked, or shows a long toast naming
 * the URL if no app can handle the view intent. The null checks reject a null context, URL or view
 * at once.
 */
package app.map.contact;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class UrlClickListener implements View.OnClickListener {

  private final Context context;
  private final String url;

  public UrlClickListener(Context context, String url) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(url, "url");

    this.context = context;
    this.url = url;
  }

  @Override
  public void onClick(View button) {
    Intrinsics.checkNotNullParameter(button, "button");
    
    Intent browserIntent =
            new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    
    // Checking for a handler first avoids the exception startActivity throws when none exists, for
    // example on a device with no browser.
    if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(browserIntent);
    } else {
      String message = context.getString(StringIds.noBrowserMessageId, url);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
  }
}
