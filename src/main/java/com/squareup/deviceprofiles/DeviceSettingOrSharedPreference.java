package com.squareup.deviceprofiles;

import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;

/**
 * A type of Feature gate which reads a value from DeviceSettings when the device settings feature
 * is enabled, but falls back to a locally stored value otherwise.
 */
public abstract class DeviceSettingOrSharedPreference<T> {

  private static final String NEW_VALUE_NAME = "newValue";

  private static final String VALUE_WHEN_DISABLED_NAME = "valueWhenDisabled";

  protected static final String DEVICE_PROFILE_VALUE_NAME = "getValueFromDeviceProfile()";

  private final Features features;
  private final T valueWhenDisabled;

  protected DeviceSettingOrSharedPreference(Features features, T valueWhenDisabled) {
    this.features = features;
    // Checked once at construction so the disabled branch of getValue() never returns null.
    this.valueWhenDisabled = Preconditions.nonNull(valueWhenDisabled, VALUE_WHEN_DISABLED_NAME);
  }

  /**
   * Gets the value for this device setting or shared preference. If device settings are being used,
   * the value from DeviceSettings will be returned (it must not be null). Otherwise, the value will
   * come from the shared preference; this may be disabled for certain implementers, in which case
   * the value given at construction will be returned.
   *
   * @return The value for this setting.
   */
  public T getValue() {
    // The feature flag is read on every call, so the source can switch at runtime. The device
    // profile takes precedence over isAllowedWhenUsingLocal().
    if (useDeviceProfile()) {
      // getValueFromDeviceProfile() may return null, but a null fails here instead of reaching the
      // caller.
      return Preconditions.nonNull(getValueFromDeviceProfile(), DEVICE_PROFILE_VALUE_NAME);
    } else if (!isAllowedWhenUsingLocal()) {
      return valueWhenDisabled;
    } else {
      // Unlike the other two branches, this value is not null-checked here.
      return getValueFromSharedPreferences();
    }
  }

  /**
   * Sets the value on the local shared preferences. Trying to set this value when using
   * DeviceSettings will result in an exception being thrown.
   */
  public void setValueLocally(T newValue) {
    // Throws instead of writing a value that getValue() would ignore while device profiles are in
    // use. Writes still go through when isAllowedWhenUsingLocal() is false.
    if (useDeviceProfile()) {
      throw new IllegalStateException("Trying to set " + getClass().getSimpleName()
          + "'s local status when it is being administered through device profiles");
    }
    setValueLocallyInternal(Preconditions.nonNull(newValue, NEW_VALUE_NAME));
  }

  public boolean useDeviceProfile() {
    return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  /**
   * Safely sets the locally stored SharedPreference.
   */
  protected abstract void setValueLocallyInternal(T newValue);

  /**
   * Gets the value to be returned from DeviceSettings. May return null in some exceptional
   * conditions.
   */
  protected abstract T getValueFromDeviceProfile();

  /** Gets the value from local shared preferences. */
  protected abstract T getValueFromSharedPreferences();

  /**
   * Whether the value from the local shared preferences should be readable. When this returns
   * false, {@link #getValue} returns the value given at construction instead.
   */
  protected abstract boolean isAllowedWhenUsingLocal();
}
