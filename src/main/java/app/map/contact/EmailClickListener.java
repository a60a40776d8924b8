/*
 * Opens an email composer addressed to the given address through a mailto send intent when the
 * view is clicked. If no installed app can handle that intent, it shows a long toast naming the
 * address instead. The null checks make a null context, address or view fail at once.
 */
package app.map.contact;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class EmailClickListener implements View.OnClickListener {

  private final Context context;
  private final String emailAddress;

  public EmailClickListener(Context context, String emailAddress) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");

    this.context = context;
    this.emailAddress = emailAddress;
  }

  @Override
  public void onClick(View button) {
    Intrinsics.checkNotNullParameter(button, "button");
    
    Intent emailIntent =
            new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));

    // Checking for a handler first avoids the exception startActivity throws when no app can take
    // the intent.
    if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(emailIntent);
    } else {
      String message = context.getString(StringIds.noEmailMessageId, emailAddress);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
  }
}
