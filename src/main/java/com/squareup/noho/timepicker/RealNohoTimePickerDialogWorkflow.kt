/*
 * Renders the time picker dialog as a stateless workflow: each render wraps the props and three
 * event handlers into a NohoTimePickerDialogScreen shown as a legacy Screen. Going back emits
 * TimeChanged with the unchanged props.startTime, choosing a time emits TimeChanged with that
 * time, and removing emits TimeRemoved.
 */
package com.squareup.noho.timepicker

import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import org.threeten.bp.LocalTime
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
  scope = AppScope::class,
  boundType = NohoTimePickerDialogWorkflow::class
)
object RealNohoTimePickerDialogWorkflow :
  StatelessWorkflow<
      NohoTimePickerDialogProps, NohoTimePickerDialogResult, Screen<*, *>>(),
  NohoTimePickerDialogWorkflow {
  override fun render(
    props: NohoTimePickerDialogProps,
    context: RenderContext
  ): Screen<*, *> {
    return NohoTimePickerDialogScreen(
        props = props,
        onGoBack = context.eventHandler { setOutput(NohoTimePickerDialogResult.TimeChanged(props.startTime)) },
        onTimeChosen = context.eventHandler { time: LocalTime -> setOutput(NohoTimePickerDialogResult.TimeChanged(time)) },
        onRemoveTime = context.eventHandler { setOutput(NohoTimePickerDialogResult.TimeRemoved) }
    ).asLegacyScreen()
  }
}
