package com.squareup.settingsv2

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Represents a [SettingsEntry] that displays as a row and supports interactions that result in a
 * dialog being displayed.
 */
public abstract class DialogEntry : SettingsEntry() {

  /** Returns the legacy workflow that will be launched after the row is tapped. */
  public abstract val workflow: com.squareup.workflow.Workflow<Unit, Unit, LayerRendering>

  /** Returns a [PosViewBuilder] used to render the workflow returned by [workflow]. */
  public abstract val viewFactory: PosViewBuilder

  /**
   * Returns a [Workflow] created lazily from [workflow].
   */
  public open val workflow1: Workflow<Unit, Unit, LayerRendering> by lazy {
    // Converted once, on first access, so every read returns the same Workflow1 instance rather
    // than a fresh wrapper each time.
    workflow.asWorkflow1()
  }

  /** Returns the [RowStyle] used to display the row. */
  public abstract val rowStyle: RowStyle

  /** Returns the title of the entry. */
  public abstract val title: TextModel<String>

  /**
   * Determines whether or not the row should be shown.
   */
  public open val visibility: Flow<Boolean> = flowOf(true)
}
