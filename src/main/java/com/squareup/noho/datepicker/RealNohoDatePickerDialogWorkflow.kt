/*
 * Renders the date picker dialog without keeping any state: each render wraps the incoming props
 * in a NohoDatePickerDialogScreen. Each of the screen's three callbacks is an event handler that
 * emits one output to the parent workflow. The parent decides what to do with those outputs.
 */
package com.squareup.noho.datepicker

import com.squareup.dagger.AppScope
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateCanceled
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateChanged
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateRemoved
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class, NohoDatePickerDialogWorkflow::class)
internal object RealNohoDatePickerDialogWorkflow :
  StatelessWorkflow<NohoDatePickerDialogProps, NohoDatePickerDialogOutput, LayerRendering>(),
  NohoDatePickerDialogWorkflow {

  override fun render(
    props: NohoDatePickerDialogProps,
    context: RenderContext
  ): LayerRendering =
    NohoDatePickerDialogScreen(
      state = props,
      onUpdate = context.eventHandler { onUpdate, onAllowUserRemovalUpdate ->
        setOutput(DateChanged(onUpdate, onAllowUserRemovalUpdate))
      },
      onRemove = context.eventHandler { setOutput(DateRemoved) },
      onClose = context.eventHandler { setOutput(DateCanceled) }
    )
}
