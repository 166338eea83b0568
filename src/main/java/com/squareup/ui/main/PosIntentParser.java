package com.squareup.ui.main;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The intents that open the app at one of its places, such as a notification's. */
public final class PosIntentParser {
  /** The extra naming the place an intent opens. */
  private static final String INTENT_SCREEN_EXTRA = "INTENT_SCREEN_EXTRA";

  private PosIntentParser() {
  }

  /** Opens the app (its launch activity) at {@code screen}, for example "SETTINGS". */
  public static PendingIntent createPendingIntent(Context context, String screen) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent == null) {
      intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
    }
    intent.putExtra(INTENT_SCREEN_EXTRA, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return PendingIntent.getActivity(context, screen.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
