package com.squareup.cardreader.mock.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.development.MockMode;

import javax.inject.Inject;

/**
 * For development only. Stores whether the application should act as though a fake card reader
 * is attached. The mode is always reported as enabled when running in mock mode.
 */
public class FakeCardReaderMode {

  /**
   * The key is shared with the stored preference, so renaming it drops any previously saved
   * choice.
   */
  private static final String USE_FAKE_CARD_READER_MODE = "use-fake-card-reader-mode";

  private final Preference<Boolean> fakeCardReaderModeSetting;
  private final Boolean isMockMode;

  @Inject
  FakeCardReaderMode(RxSharedPreferences preferences, @MockMode boolean isMockMode) {
    // With no value stored, the preference reads as false, so the mode stays off until set or
    // until mock mode is on.
    this.fakeCardReaderModeSetting = preferences.getBoolean(USE_FAKE_CARD_READER_MODE);
    this.isMockMode = isMockMode;
  }

  public void setEnabled(boolean enabled) {
    fakeCardReaderModeSetting.set(enabled);
  }

  public boolean isEnabled() {
    // Mock mode wins over the stored setting, so setEnabled(false) has no visible effect while
    // mock mode is on.
    return isMockMode || fakeCardReaderModeSetting.get();
  }

}
