/*
 * Starts a given Service class with caller parameters, waiting until at least
 * MIN_APP_START_WAIT_BEFORE_STARTING_SERVICE_MS of uptime have passed since app start, and keeps
 * at most one start pending. start creates, under startServiceLock, a runnable that later calls
 * startService, which clears the pending runnable and calls either startForegroundService or
 * startService. The chosen mode travels as an Intent extra, which maybePromoteToForeground reads
 * from the service's onStartCommand to call startForeground with a notification.
 */
package com.squareup.foregroundservice;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;

import androidx.core.app.NotificationCompat;

import com.squareup.crash.Breadcrumb;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.sdk.reader.api.R;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import com.squareup.util.Res;

/**
 * For when you have work that might still be running after the user has left the app.
 *
 * <p>See {@link ForegroundServiceStarter}.
 */
public class RealForegroundServiceStarter implements ForegroundServiceStarter {
  private final Application context;
  private final Res res;
  private final NotificationWrapper notificationWrapper;
  private final MainThread mainThread;
  private final ThreadEnforcer mainThreadEnforcer;
  private final Class<? extends Service> serviceClass;
  private final long startUptime;
  private final Clock clock;
  /**
   * Non-null from the moment a start is queued until startService begins; start and startService
   * both touch it under startServiceLock.
   */
  private volatile Runnable startServiceRunnable;
  private final Object startServiceLock = new Object();

  /**
   * The extra key is prefixed with the class name so it is unlikely to collide with keys in the
   * caller's parameter bundle.
   */
  private static final String START_IN_FOREGROUND =
      RealForegroundServiceStarter.class.getName() + ":start.in.foreground";

  public RealForegroundServiceStarter(
      Application app,
      Res res,
      NotificationWrapper notificationWrapper,
      MainThread mainThread,
      ThreadEnforcer mainThreadEnforcer,
      Class<? extends Service> serviceClass,
      long startUptime,
      Clock clock
  ) {
    this.context = app;
    this.res = res;
    this.notificationWrapper = notificationWrapper;
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.serviceClass = serviceClass;
    this.startUptime = startUptime;
    this.clock = clock;
  }

  @Override public void start(final Bundle serviceParameters) {
    synchronized (startServiceLock) {
      if (startServiceRunnable != null) {
        Breadcrumb.drop("QUEUE - Dropping request to start service: already posted.");
        return;
      }

      // Example: with startUptime 1000 and current uptime 3000, 2000 ms have passed, so the
      // runnable is scheduled 3000 ms later.
      startServiceRunnable = () -> startService(serviceParameters);

      long uptimeSinceAppStart = clock.getUptimeMillis() - startUptime;

      if (uptimeSinceAppStart < MIN_APP_START_WAIT_BEFORE_STARTING_SERVICE_MS) {
        long msRemaining = MIN_APP_START_WAIT_BEFORE_STARTING_SERVICE_MS - uptimeSinceAppStart;
        String tag = serviceClass.getSimpleName();
        Breadcrumb.drop("QUEUE - " + tag + ": " + msRemaining + " ms remaining before start");
        mainThread.executeDelayed(startServiceRunnable, msRemaining);
      } else if (mainThreadEnforcer.isTargetThread()) {
        // Runs synchronously while still holding startServiceLock; startService takes the same
        // lock again, which Java monitors allow on the same thread.
        startServiceRunnable.run();
      } else {
        mainThread.post(startServiceRunnable);
      }
    }
  }

  private void startService(Bundle serviceParameters) {
    synchronized (startServiceLock) {
      // Cleared before the service is started, so a start() arriving while this one launches is
      // queued rather than dropped.
      startServiceRunnable = null;
    }
    if (shouldStartAsForegroundService()) {
      Breadcrumb.drop("QUEUE - Context.startForegroundService()");
      context.startForegroundService(createServiceIntent(serviceParameters, true));
    } else {
      Breadcrumb.drop("QUEUE - Context.startService()");
      context.startService(createServiceIntent(serviceParameters, false));
    }
  }

  /**
   * Foreground mode is used only on API 26 or later, with no debugger attached, and when this
   * process is not at foreground importance.
   */
  private boolean shouldStartAsForegroundService() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && !Debug.isDebuggerConnected()
        && !appIsInForeground();
  }

  private Intent createServiceIntent(
      Bundle serviceParameters,
      boolean startInForeground
  ) {
    Intent intent = new Intent(context, serviceClass);
    intent.putExtra(START_IN_FOREGROUND, startInForeground);
    // The parameters are added after the flag, so a bundle holding the same key would replace it.
    intent.putExtras(serviceParameters);
    return intent;
  }

  private boolean appIsInForeground() {
    ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(myProcess);
    // Lower importance values mean more visible processes, so importance at or below
    // IMPORTANCE_FOREGROUND counts as foreground.
    return myProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

  @Override public boolean maybePromoteToForeground(Service service, Intent intent) {
    // The extra defaults to false, so services launched through plain startService, or without
    // this starter, are not promoted.
    boolean isForegroundService =
        intent.getBooleanExtra(START_IN_FOREGROUND, false)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    if (isForegroundService) {
      Notification notification = createNotification(service);
      // Uses one fixed notification id for every promotion by this starter.
      service.startForeground(R.id.notification_foregrounded_service, notification);
      return true;
    }

    return false;
  }

  private Notification createNotification(Context context) {
    // The message is used both as the content text and as the big-text style, so the whole text
    // shows when the notification is expanded.
    String message = res.getString(R.string.foreground_service_notification_message);
    return notificationWrapper.getNotificationBuilder(context, Channels.BACKGROUND_PROCESSING)
        .setCategory(Notification.CATEGORY_SERVICE)
        .setContentTitle(res.getString(R.string.foreground_service_notification_title))
        .setContentText(message)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .build();
  }
}
