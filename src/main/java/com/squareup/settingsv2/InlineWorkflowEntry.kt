package com.squareup.settingsv2

import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow1.Workflow

/**
 * A [SettingsEntry] whose [workflow] and associated [PosViewBuilder] are displayed inline.
 */
public abstract class InlineWorkflowEntry : SettingsEntry() {

  /** Returns the [Workflow] backing this entry. */
  public abstract val workflow: Workflow<Unit, SettingsInlineEntryOutput, InlineWorkflowScreen>

  /**
   * Returns a [PosViewBuilder] used to render the [Workflow] returned by [workflow].
   */
  public abstract val viewFactory: PosViewBuilder
}
