package com.squareup.settingsv2

import com.squareup.permissions.Permission
import com.squareup.ui.model.resources.TextModel

/**
 * The top-level organizational components of the [Settings]. Refer to [BaselineCategory] and [AddOnCategory] to learn
 * more about the specific types of [SettingsCategory]s you can add.
 */
public sealed class SettingsCategory : Searchable {

  /**
   * Returns the title of the [SettingsCategory].
   */
  public abstract val title: TextModel<String>

  /**
   * Override to supply a unique analytics name for this category.
   */
  public abstract val analyticsName: String

  /**
   * Override to indicate the [Permission]s required to access a category's settings.
   */
  public open val permissions: Set<Permission> = emptySet()
}
