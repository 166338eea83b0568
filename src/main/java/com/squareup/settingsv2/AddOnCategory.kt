package com.squareup.settingsv2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A [SettingsCategory] that is added on top of the baseline categories of the Settings app.
 */
public sealed class AddOnCategory : SettingsCategory() {

  /**
   * Determines whether or not the category should be shown.
   */
  public open val visibility: Flow<Boolean> = flowOf(true)

  /**
   * Returns the resource ID of the icon for the [AddOnCategory].
   */
  public abstract val icon: Int
}
