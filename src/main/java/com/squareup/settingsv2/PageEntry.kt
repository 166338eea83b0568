package com.squareup.settingsv2

import com.squareup.permissions.Permission
import com.squareup.ui.model.resources.TextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Represents a [SettingsEntry] that displays as a row and navigates to a page when tapped.
 */
public abstract class PageEntry :
  SettingsEntry(),
  Searchable {

  /**
   * Returns an instance of [SettingsWorkflowProvider] that can be used to launch the corresponding page.
   */
  public abstract val workflowProvider: SettingsWorkflowProvider

  /** Returns the [RowStyle] used to display the row. */
  public open val rowStyle: RowStyle = RowStyle.NORMAL

  /** Returns the title of the page. */
  public abstract val title: TextModel<String>

  /** Override to supply a description for that row. */
  public open val subtitle: Flow<TextModel<CharSequence>?> = MutableStateFlow(null)

  /**
   * Override to supply a unique analytics name for this row.
   */
  public abstract val analyticsName: String

  /**
   * Override to supply an optional custom icon for that row.
   */
  public open val icon: Int? = null

  /**
   * Override to indicate the [Permission]s required to access this entry.
   */
  public open val permissions: Set<Permission> = emptySet()

  /**
   * Determines whether or not the row should be shown.
   */
  public open val visibility: Flow<Boolean> = flowOf(true)
}
