package com.squareup.settingsv2

/**
 * A [BaselineCategory] that displays all of its [entries] in a list.
 */
public abstract class ListBaselineCategory : BaselineCategory() {

  /**
   * The list of entries to display as a list of rows when navigating to this [BaselineCategory].
   */
  public abstract val entries: List<SettingsEntry>
}
