package com.squareup.settingsv2

/**
 * Provides all the [BaselineCategory]s and [AddOnCategory]s of the settings.
 */
public interface Settings {
  /**
   * Both lists hold sealed SettingsCategory subtypes, so implementations must share this module.
   */
  public val baselineCategories: List<BaselineCategory>
  public val addOnCategories: List<AddOnCategory>
}
