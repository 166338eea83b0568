/*
 * Draws each new EditGroupRendering into the edit-group view. Back, the X up button and save call
 * straight into the rendering's lambdas, so the runner keeps no state beyond its binding. The
 * companion object registers it for EditGroupRendering with the binding's inflate and this
 * constructor.
 */
package com.squareup.crm.groups.edit

import com.squareup.crm.groups.impl.databinding.EditGroupViewBinding
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the group name to edit, a save button, and progress while the group saves. */
class EditGroupLayoutRunner(
  private val binding: EditGroupViewBinding
) : LayoutRunner<EditGroupRendering> {
  override fun showRendering(
    rendering: EditGroupRendering,
    viewEnvironment: ViewEnvironment
  ) = with(binding) {
    // System back and the X up button both call onNavRequested, so they leave the editor the same
    // way.
    root.setBackHandler(rendering.onNavRequested)
    // The bar's current config is copied with buildUpon and then changed, so settings not set here
    // carry over; save stays disabled while saveEnabled is false.
    stableActionBar.config = stableActionBar.config.buildUpon()
      .setTitle(ResourceString(R.string.crm_groups_edit_group_title))
      .setUpButton(UpIcon.X, rendering.onNavRequested)
      .setActionButton(
        NohoActionButtonStyle.PRIMARY,
        ResourceString(R.string.save),
        rendering.saveEnabled,
        rendering.onSaveRequested
      )
      .build()
    groupNameInput.edit.setWorkflowText(rendering.groupNameTextDataRendering)
    Views.setVisibleOrGone(progress, rendering.showingProgress)
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    EditGroupRendering::class,
    ScreenHint(),
    EditGroupViewBinding::inflate,
    ::EditGroupLayoutRunner
  )
}
