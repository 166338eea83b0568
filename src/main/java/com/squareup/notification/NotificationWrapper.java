/*
 * Creates Android notification channels from Channel definitions and hands out notification
 * builders bound to them. Channel names come from the injected Res. getNotificationBuilder checks
 * for Android O before touching channel APIs, while the other two methods call those APIs with no
 * version check of their own.
 */
package com.squareup.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

import java.util.List;

import javax.inject.Inject;

public class NotificationWrapper {

  private final Res res;

  @Inject public NotificationWrapper(Res res) {
    this.res = res;
  }

  public NotificationCompat.Builder getNotificationBuilder(Context context, Channel channel) {
    final NotificationManager notificationManager = (NotificationManager)
        context.getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Notification channels only exist from Android O on.
      maybeCreateNotificationChannel(channel, notificationManager);
    }

    return new NotificationCompat.Builder(context, channel.getChannelId())
        // Delete the notification after it has been tapped.
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setSmallIcon(R.drawable.notification_square);
  }

  private void maybeCreateNotificationChannel(Channel channel,
      NotificationManager notificationManager) {
    // Creates the channel only when no channel with that ID exists yet, so later builds for the
    // same channel make no create call.
    if (notificationManager.getNotificationChannel(channel.getChannelId()) == null) {
      notificationManager.createNotificationChannel(new NotificationChannel(channel.getChannelId(),
          res.getString(channel.getNameResId()), channel.getImportance()));
    }
  }

  /**
   * Only channels flagged as default are created, and no existence check is made, so every call
   * passes each default channel to createNotificationChannel again.
   */
  public void createDefaultNotificationChannels(Context context, Channel[] channels) {
    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    for (Channel channel : channels) {
      if (channel.isDefaultChannel()) {
        notificationManager.createNotificationChannel(
            new NotificationChannel(channel.getChannelId(), res.getString(channel.getNameResId()),
                channel.getImportance()));
      }
    }
  }

  /**
   * Localizes the names of notification channels that already exist.
   */
  public void localizeChannelNames(Context context) {
    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    // Each existing channel whose ID matches a Channels constant is re-created with the same ID
    // and its current importance, taking only the name from current resources. Channels with
    // unknown IDs are skipped.
    List<NotificationChannel> channels = notificationManager.getNotificationChannels();
    for (NotificationChannel existingChannel : channels) {
      Channel sqChannel = Channels.getChannelById(existingChannel.getId());
      if (sqChannel != null) {
        notificationManager.createNotificationChannel(
            new NotificationChannel(existingChannel.getId(), res.getString(sqChannel.getNameResId()),
                existingChannel.getImportance()));
      }
    }
  }
}
