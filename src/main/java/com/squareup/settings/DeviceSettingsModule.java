/*
 * Binds device-wide settings into the Dagger graph, each as a Preference tied to a fixed key in
 * the injected RxSharedPreferences, so injected code reads and writes that shared store directly.
 * Most providers return boolean flags that default to false. The health-checker flag defaults to
 * true, the remote host to the loopback address, and the bus type to X2CommsBusType.defaultType().
 * Structured values are stored through helpers: a Gson-backed map and an enum set. The device name
 * is exposed twice, as a live Preference and as a String read from it.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.protos.multipass.common.TrustedDeviceDetails;
import com.squareup.systempermissions.SystemPermission;

import dagger.Provides;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Provides device-wide (not user-specific) preferences to the graph.
 *
 * If there is a key that is user-specific, it should be put
 * inside the LoggedInSettingsPreferenceModule.
 */
@dagger.Module
public class DeviceSettingsModule {

  /**
   * Default remote host used when no value has been stored under the remote-host key.
   */
  private static final String LOCALHOST = "127.0.0.1";

  /**
   * Stored values live under these key strings, so renaming one makes earlier saved values
   * unreachable and the default applies again.
   */
  private static final String DEVICE_NAME = "device-name";
  private static final String X2COMMS_USE_HEALTH_CHECKER = "x2comms-use-health-checker";
  private static final String X2COMMS_BUS_TYPE = "x2comms-bus-type";
  private static final String X2COMMS_REMOTE_HOST = "x2comms-remote-host";

  @Provides static Preference<String> provideDeviceNameSetting(RxSharedPreferences preferences) {
    return preferences.getString(DEVICE_NAME);
  }

  /**
   * Reads the preference once, when this String is provided, so later changes to the stored name
   * do not reach Strings already injected.
   */
  @Provides static String provideDeviceName(Preference<String> deviceName) {
    return deviceName.get();
  }

  /**
   * Unlike the other providers this is an instance method, so Dagger needs a DeviceSettingsModule
   * instance to call it.
   */
  @Provides Preference<Map<String, TrustedDeviceDetails>> provideDeviceDetails(
      RxSharedPreferences preferences,
      Gson gson
  ) {
    // The anonymous TypeToken subclass keeps the full Map<String, TrustedDeviceDetails> type at
    // runtime for Gson, which Map.class alone could not express. An empty map is the default.
    return Preferences.getGsonGeneric(preferences, "saved-device-details", gson,
        Collections.emptyMap(),
        new TypeToken<Map<String, TrustedDeviceDetails>>() {
        }
    );
  }

  @Provides static Preference<Set<SystemPermission>> provideRequestedPermissions(
      RxSharedPreferences preferences) {
    return Preferences.getEnumSet(preferences, "requestedPermissions", Collections.emptySet(),
        SystemPermission.class);
  }

  @Provides static Preference<Boolean> provideDeviceInitialized(RxSharedPreferences preferences) {
    return preferences.getBoolean("device-settings-initialized", false);
  }

  @Provides static Preference<Boolean> provideX2CommsUseHealthCheckerId(
      RxSharedPreferences preferences

  ) {
    // This is the only flag in this module that defaults to true.
    return preferences.getBoolean(X2COMMS_USE_HEALTH_CHECKER, true);
  }

  @Provides static Preference<X2CommsBusType> provideX2CommsUseLocalBus(
      RxSharedPreferences preferences

  ) {
    // Stores the enum constant under the bus-type key. getEnum needs the class to turn the stored
    // name back into a constant.
    return preferences.getEnum(X2COMMS_BUS_TYPE, X2CommsBusType.defaultType(),
        X2CommsBusType.class
    );
  }

  @Provides static Preference<String> provideX2CommsRemoteHostId(RxSharedPreferences preferences

  ) {
    return preferences.getString(X2COMMS_REMOTE_HOST, LOCALHOST);
  }

  @Provides static Preference<Boolean> provideHasConnectedToR6(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("r6-has-connected", false);
  }

  @Provides static Preference<Boolean> provideR12HasConnected(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("r12-has-connected", false);
  }

  @Provides static Preference<Boolean> provideNfcReaderHasConnected(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("nfc-reader-has-connected", false);
  }

  @Provides static Preference<Boolean> provideX2DeviceTourViewed(RxSharedPreferences preferences) {
    return preferences.getBoolean("education-tour-viewed", false);
  }

  @Provides static Preference<Set<String>> provideX2FeatureTourItemsSeen(
      RxSharedPreferences preferences) {
    // No default is passed here, as with the long and adIdCache keys below, so the library's own
    // default applies when the key is absent.
    return preferences.getStringSet("x2-feature-tour-items-seen");
  }

  @Provides static Preference<Boolean> provideT2DeviceTourViewed(RxSharedPreferences preferences) {
    return preferences.getBoolean("t2-device-tour-viewed", false);
  }

  @Provides static Preference<Boolean> provideR6FirstTimeVideoViewed(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("r6-ftu-video-viewed", false);
  }

  @Provides static Preference<Boolean> provideR12FirstTimeTutorialViewed(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("r12-ftu-tutorial-viewed", false);
  }

  @Provides static Preference<Long> provideDailyPreference(RxSharedPreferences preferences) {
    return preferences.getLong("r12-recent-blocking-update");
  }

  @Provides static Preference<Boolean> provideDevPrinterState(RxSharedPreferences preferences) {
    return preferences.getBoolean("dev-hardware-printers-state", false);
  }

  @Provides static Preference<Boolean> provideUiPrinter(RxSharedPreferences preferences) {
    return preferences.getBoolean("dev-ui-printer-connected", false);
  }

  @Provides static Preference<String> provideAdIdCache(RxSharedPreferences preferences) {
    return preferences.getString("adIdCache");
  }

  @Provides static Preference<Boolean> providesLoyaltyEnrollTutorialViewed(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("loyalty-enroll-tutorial-viewed", false);
  }

  @Provides static Preference<Boolean> providesLoyaltyAdjustPointsTutorialViewed(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("loyalty-adjust-points-tutorial-viewed", false);
  }

  @Provides static Preference<Boolean> providesLoyaltyRedeemRewardsTutorialViewed(
      RxSharedPreferences preferences) {
    return preferences.getBoolean("loyalty-redeem-rewards-tutorial-viewed", false);
  }
}
