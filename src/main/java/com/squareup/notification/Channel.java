package com.squareup.notification;

/** A notification channel the app posts to: its id, name, importance and whether it is made at start. */
public interface Channel {
  String getChannelId();

  int getNameResId();

  /** True when the channel is made with the app's default channels. */
  boolean isDefaultChannel();

  /** One of NotificationManager's IMPORTANCE_ values. */
  int getImportance();
}
