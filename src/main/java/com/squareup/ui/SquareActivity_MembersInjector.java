/*
 * Sets the injected fields of a SquareActivity, with one static setter per field that writes
 * straight into the activity's lateinit property. The setters keep no state and depend on no order
 * among themselves. All of them must run before the activity reads any of these fields, because
 * reading a lateinit property before it is set throws UninitializedPropertyAccessException.
 * SquareActivity.onCreate calls inject(component) before super.onCreate and doCreate for that
 * reason.
 */
package com.squareup.ui;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.development.drawer.ContentViewInitializer;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.settings.server.Features;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.Device;

/** Dagger members injector of {@link SquareActivity}: its subclasses' injectors call these first. */
public final class SquareActivity_MembersInjector {
  /**
   * The constructor is private, so the class only holds static setters and cannot be constructed
   * from outside.
   */
  private SquareActivity_MembersInjector() {
  }

  public static void injectAnalyticsUpdater(SquareActivity instance,
      AnalyticsEnvironment analyticsUpdater) {
    instance.analyticsUpdater = analyticsUpdater;
  }

  public static void injectContentViewInitializer(SquareActivity instance,
      ContentViewInitializer contentViewInitializer) {
    // SquareActivity.setContentView routes every view through this initializer, so this field must
    // be set before a subclass's doCreate calls setContentView.
    instance.contentViewInitializer = contentViewInitializer;
  }

  public static void injectLocationMonitor(SquareActivity instance,
      ContinuousLocationMonitor locationMonitor) {
    // onResume starts this monitor and onPause pauses it, so it must be set before the first
    // resume.
    instance.locationMonitor = locationMonitor;
  }

  public static void injectMediaButtonDisabler(SquareActivity instance,
      MediaButtonDisabler mediaButtonDisabler) {
    instance.mediaButtonDisabler = mediaButtonDisabler;
  }

  public static void injectInternetStatusMonitor(SquareActivity instance,
      InternetStatusMonitor internetStatusMonitor) {
    instance.internetStatusMonitor = internetStatusMonitor;
  }

  public static void injectFeatures(SquareActivity instance, Features features) {
    instance.features = features;
  }

  public static void injectPersistentBundleManager(SquareActivity instance,
      PersistentBundleManager persistentBundleManager) {
    instance.persistentBundleManager = persistentBundleManager;
  }

  public static void injectDevice(SquareActivity instance, Device device) {
    instance.device = device;
  }

  public static void injectActivityResultHandler(SquareActivity instance,
      ActivityResultHandler activityResultHandler) {
    instance.activityResultHandler = activityResultHandler;
  }

  public static void injectActivityPermissionsHandler(SquareActivity instance,
      ActivityPermissionsHandler activityPermissionsHandler) {
    instance.activityPermissionsHandler = activityPermissionsHandler;
  }

  public static void injectConfigurationChangeMonitor(SquareActivity instance,
      AndroidConfigurationChangeMonitor configurationChangeMonitor) {
    // onConfigurationChanged reads this field on every configuration change.
    instance.configurationChangeMonitor = configurationChangeMonitor;
  }
}
