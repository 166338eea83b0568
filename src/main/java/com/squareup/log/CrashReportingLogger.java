/*
 * Fills a crash report's tabs with process, device, feature-flag and UI state when CrashMetadata
 * asks its clients for extra data. logCrashMetadata first writes values that can be read from any
 * thread, then checks the injected ThreadEnforcer. Off its target thread it writes a fixed
 * placeholder under four keys. On that thread it reads the touch log, configuration, feature
 * flags, view and scope hierarchies, screen size and user data. The two hierarchy Providers are
 * held unresolved, so their text is built at crash time rather than at injection.
 */
package com.squareup.log;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.squareup.crash.CrashMetadata;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.firebase.versions.PlayServicesVersions;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;
import com.squareup.util.Strings;
import com.squareup.util.Throwables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CrashReportingLogger implements CrashMetadata.Client {

  /**
   * The keyboard, view, scope and diagonal keys are written in both thread branches, so the key
   * stays the same whether the real value or the placeholder is stored.
   */
  private static final String MERCHANT_TOKEN = "merchantToken";
  private static final String PROCESS_UPTIME = "processUptime";
  private static final String PROCESS_UPTIME_MS = "processUptimeMs";
  private static final String INSTALLATION_ID = "installationId";
  private static final String DEVICE_SERIAL_NUMBER = "deviceSerialNumber";
  private static final String IS_TABLET = "isTablet";
  private static final String USER_AGENT = "userAgent";
  private static final String HARD_KEYBOARD_HIDDEN = "configurationHardKeyboardHidden";
  /**
   * Stored in place of UI-bound values when the crash is handled away from the enforcer's target
   * thread.
   */
  private static final String NOT_MAIN_THREAD = "Not main thread, unknown.";
  private static final String ENABLED_FEATURES = "enabledFeatures";
  private static final String ROOT_CAUSE_MESSAGE = "rootCauseMessage";
  private static final String VIEW_HIERARCHY_KEY = "View hierarchy";
  private static final String SCOPE_HIERARCHY = "Mortar scope hierarchy";
  private static final String USER_COUNTRY_CODE = "userCountryCode";
  private static final String KEYBOARD_PACKAGE_NAME = "keyboardPackageName";
  private static final String DIAGONAL_BUCKET = "diagonalBucket";

  private final Provider<String> mortarScopeHierarchyProvider;
  private final Provider<String> viewHierarchyProvider;
  private final Resources resources;
  private final Features features;
  private final FeatureFlagsForLogs featureFlagsForLogs;
  private final Device device;
  private final Application application;
  private final String installationId;
  private final String userAgent;
  /**
   * Subtracted from SystemClock.uptimeMillis() in logCrashMetadata, so it has to be taken from
   * that same clock for the uptime to mean anything.
   */
  private final long startUptimeMs;
  private final DeviceIdProvider deviceIdProvider;
  private final PlayServicesVersions playServicesVersions;
  private final CrashReportingCountryCodeProvider countryCodeProvider;
  private final CrashReportingMerchantTokenProvider merchantTokenProvider;
  private final ActivityTouchEventsInterceptor activityTouchEventsInterceptor;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Any configuration value other than the three listed returns null, which logCrashMetadata
   * treats as a reason to skip the key.
   */
  private static String hardKeyboardHidden(Configuration conf) {
    switch (conf.hardKeyboardHidden) {
      case Configuration.HARDKEYBOARDHIDDEN_UNDEFINED:
        return "UNDEFINED";
      case Configuration.HARDKEYBOARDHIDDEN_NO:
        return "NO";
      case Configuration.HARDKEYBOARDHIDDEN_YES:
        return "YES";
    }
    return null;
  }

  // Formats a duration as days, hours, minutes, seconds and milliseconds, skipping zero parts.
  private static String msDurationToTimeString(long millis) {
    // Each unit is peeled off before the next is computed. For example, 90061001 ms leaves 1 of
    // each unit and gives "1d 1h 1min 1s 1ms", 60000 gives "1min " with a trailing space, and 0
    // gives an empty string.
    long days = TimeUnit.MILLISECONDS.toDays(millis);
    millis -= TimeUnit.DAYS.toMillis(days);
    long hours = TimeUnit.MILLISECONDS.toHours(millis);
    millis -= TimeUnit.HOURS.toMillis(hours);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
    millis -= TimeUnit.MINUTES.toMillis(minutes);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
    millis -= TimeUnit.SECONDS.toMillis(seconds);
    StringBuilder sb = new StringBuilder();
    if (days > 0) {
      sb.append(days).append("d ");
    }
    if (hours > 0) {
      sb.append(hours).append("h ");
    }
    if (minutes > 0) {
      sb.append(minutes).append("min ");
    }
    if (seconds > 0) {
      sb.append(seconds).append("s ");
    }
    if (millis > 0) {
      sb.append(millis).append("ms");
    }
    return sb.toString();
  }
  /**
   * Estimates the diagonal in whole inches as the pixel diagonal over the density, rounded. For
   * 1080x1920 at 320 dpi, sqrt(1166400 + 3686400) ≈ 2202.9, and 2202.9 / 320 ≈ 6.88, which gives
   * "7".
   */
  private static String diagonalBucket(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    int xPixels = metrics.widthPixels * metrics.widthPixels;
    int yPixels = metrics.heightPixels * metrics.heightPixels;
    double diagonalPixels = Math.sqrt(xPixels + yPixels);
    long diagonalInches = Math.round(diagonalPixels / metrics.densityDpi);
    return Long.toString(diagonalInches);
  }

  /**
   * Reads the system's default input method setting, and a blank value is reported as "Unknown".
   */
  private static String getKeyboardPackageName(Context context) {
    String input =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    return Strings.isBlank(input) ? "Unknown" : input;
  }

  /**
   * Only stores its arguments. Apart from installationId, userAgent and startUptimeMs, every
   * dependency is queried again on each logCrashMetadata call.
   */
  @Inject public CrashReportingLogger(Resources resources,
      Provider<String> mortarScopeHierarchyProvider,
      Provider<String> viewHierarchyProvider, Features features,
      FeatureFlagsForLogs featureFlagsForLogs, Device device, Application application,
      String installationId, String userAgent,
      long startUptimeMs, DeviceIdProvider deviceIdProvider,
      PlayServicesVersions playServicesVersions, CrashReportingCountryCodeProvider countryCodeProvider,
      CrashReportingMerchantTokenProvider merchantTokenProvider,
      ActivityTouchEventsInterceptor activityTouchEventsInterceptor, @Main
      ThreadEnforcer threadEnforcer) {
    this.resources = resources;
    this.viewHierarchyProvider = viewHierarchyProvider;
    this.features = features;
    this.mortarScopeHierarchyProvider = mortarScopeHierarchyProvider;
    this.featureFlagsForLogs = featureFlagsForLogs;
    this.device = device;
    this.application = application;
    this.installationId = installationId;
    this.userAgent = userAgent;
    this.startUptimeMs = startUptimeMs;
    this.deviceIdProvider = deviceIdProvider;
    this.playServicesVersions = playServicesVersions;
    this.countryCodeProvider = countryCodeProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.activityTouchEventsInterceptor = activityTouchEventsInterceptor;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void logCrashMetadata(Throwable throwable, CrashMetadata crashMetadata) {
    // Everything before the thread check touches no views, so these keys are written whichever
    // thread the crash is handled on.
    crashMetadata.set(CrashMetadata.Tab.MISC, ROOT_CAUSE_MESSAGE, Throwables.getRootCauseMessage(throwable));

    crashMetadata.set(CrashMetadata.Tab.MISC, "playSvcClient", playServicesVersions.getClientVersion());
    crashMetadata.set(CrashMetadata.Tab.MISC, "playSvcInstalled", playServicesVersions.getInstalledVersion());

    // Elapsed time is stored both as text and as a raw count, e.g. 3661001 gives "1h 1min 1s 1ms"
    // and "3661001". The uptime clock stops during deep sleep.
    long uptimeMillis = SystemClock.uptimeMillis() - this.startUptimeMs;
    crashMetadata.set(CrashMetadata.Tab.MISC, PROCESS_UPTIME, msDurationToTimeString(uptimeMillis));
    crashMetadata.set(CrashMetadata.Tab.MISC, PROCESS_UPTIME_MS, Long.toString(uptimeMillis));

    crashMetadata.set(CrashMetadata.Tab.MISC, USER_AGENT, userAgent);

    crashMetadata.set(CrashMetadata.Tab.DEVICE, IS_TABLET, Boolean.toString(device.isTablet()));
    crashMetadata.set(CrashMetadata.Tab.DEVICE, INSTALLATION_ID, installationId);
    crashMetadata.set(CrashMetadata.Tab.DEVICE, DEVICE_SERIAL_NUMBER, deviceIdProvider.getDeviceId().getId());

    // Off the target thread, the touch log, hard-keyboard state, feature list and user tab are
    // left out entirely.
    if (!threadEnforcer.isTargetThread()) {
      crashMetadata.set(CrashMetadata.Tab.MISC, KEYBOARD_PACKAGE_NAME, NOT_MAIN_THREAD);
      crashMetadata.set(CrashMetadata.Tab.VIEW_HIERARCHY, VIEW_HIERARCHY_KEY, NOT_MAIN_THREAD);
      crashMetadata.set(CrashMetadata.Tab.MORTAR_SCOPES, SCOPE_HIERARCHY, NOT_MAIN_THREAD);
      crashMetadata.set(CrashMetadata.Tab.DEVICE, DIAGONAL_BUCKET, NOT_MAIN_THREAD);
    } else {
      crashMetadata.set(CrashMetadata.Tab.TOUCH_EVENTS, "Last touch events",
          activityTouchEventsInterceptor.buildTouchEventLog());

      String hardKeyboardHidden = hardKeyboardHidden(resources.getConfiguration());
      if (hardKeyboardHidden != null) {
        crashMetadata.set(CrashMetadata.Tab.MISC, HARD_KEYBOARD_HIDDEN, hardKeyboardHidden);
      }

      // Builds one entry per indexed feature in sorted order. A flag that is missing, null or
      // false adds the suffix, so flags {A=true} with features A and B give ["A", "B__DISABLED"].
      // Sorting a copy leaves the collection from features untouched.
      List<String> enabledFeatures = new ArrayList<>();
      Map<String, Boolean> flags = featureFlagsForLogs.getFlags();
      List<Features.Feature> indexedFeatures = new ArrayList<>(features.getIndexedFeatures());
      Collections.sort(indexedFeatures);
      for (Features.Feature entry : indexedFeatures) {
        String featureName = entry.name();
        if (Boolean.TRUE.equals(flags.get(featureName))) {
          enabledFeatures.add(featureName);
        } else {
          enabledFeatures.add(featureName + "__DISABLED");
        }
      }

      crashMetadata.set(CrashMetadata.Tab.FEATURES, ENABLED_FEATURES, enabledFeatures);

      crashMetadata.set(CrashMetadata.Tab.MISC, KEYBOARD_PACKAGE_NAME, getKeyboardPackageName(application));

      // A null view hierarchy leaves its key unset, whereas the scope hierarchy is written
      // whatever its provider returns.
      String viewHierarchy = viewHierarchyProvider.get();
      if (viewHierarchy != null) {
        crashMetadata.set(CrashMetadata.Tab.VIEW_HIERARCHY, VIEW_HIERARCHY_KEY, viewHierarchy);
      }

      crashMetadata.set(CrashMetadata.Tab.MORTAR_SCOPES, SCOPE_HIERARCHY, mortarScopeHierarchyProvider.get());

      crashMetadata.set(CrashMetadata.Tab.DEVICE, DIAGONAL_BUCKET, diagonalBucket(application));

      // name() is called on the country code, so the provider must not return null here.
      crashMetadata.set(CrashMetadata.Tab.USER, USER_COUNTRY_CODE, countryCodeProvider.getCountryCode().name());
      crashMetadata.set(CrashMetadata.Tab.USER, MERCHANT_TOKEN, merchantTokenProvider.getMerchantToken());
    }
  }
}
