/*
 * Posts a maximum-priority notification on the APP_STORAGE_ERRORS channel for each of two storage
 * problems: a full disk and read-only storage. Both methods follow the same steps. They get a
 * builder from NotificationWrapper, use one title string for both the title and the ticker, and
 * use the content text both as the collapsed text and as the BigTextStyle expanded text. They then
 * post the result through NotificationManager.
 */
package com.squareup.log

import android.app.Application
import android.app.NotificationManager
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

class RealCrashNotificationDisplay @Inject constructor(
  private val notificationWrapper: NotificationWrapper,
  private val notificationManager: NotificationManager,
  private val application: Application,
  private val resources: Resources
) : CrashNotificationDisplay {

  override fun showOutOfDiskSpaceNotification() {
    // The content string is read once and reused, so the collapsed line and the expanded big-text
    // view always show the same message.
    val outOfDiskSpaceContent = resources.getString(R.string.out_of_disk_space_content)
    val notification = notificationWrapper
      .getNotificationBuilder(application, Channels.APP_STORAGE_ERRORS)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setSmallIcon(R.drawable.notification_square)
      .setContentTitle(resources.getString(R.string.out_of_disk_space_title))
      .setTicker(resources.getString(R.string.out_of_disk_space_title))
      .setContentText(outOfDiskSpaceContent)
      .setStyle(BigTextStyle().bigText(outOfDiskSpaceContent))
      .build()

    // The fixed id means a repeated call replaces the earlier out-of-disk notification instead of
    // adding another. The read-only notification uses a different id, so both can be shown at
    // once.
    notificationManager.notify(R.id.notification_out_of_disk_space, notification)
  }

  override fun showReadOnlyStorageNotification() {
    val readOnlyStorageContent = resources.getString(R.string.read_only_storage_content)
    val notification = notificationWrapper
      .getNotificationBuilder(application, Channels.APP_STORAGE_ERRORS)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setSmallIcon(R.drawable.notification_square)
      .setContentTitle(resources.getString(R.string.read_only_storage_title))
      .setTicker(resources.getString(R.string.read_only_storage_title))
      .setContentText(readOnlyStorageContent)
      .setStyle(BigTextStyle().bigText(readOnlyStorageContent))
      .build()

    // Uses its own fixed id, so repeated read-only warnings replace each other.
    notificationManager.notify(R.id.notification_read_only_storage, notification)
  }
}
