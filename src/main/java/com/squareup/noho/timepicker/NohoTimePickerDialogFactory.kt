/*
 * Builds a time picker alert dialog from the first screen in the screen stream. The companion
 * binding makes this factory from the legacy screens whose key matches NohoTimePickerDialogScreen.
 * The create method inflates the picker and sets its range and its starting time, held inside that
 * range. It then sends the dialog's buttons and its cancel action to the screen's callbacks.
 */
package com.squareup.noho.timepicker

import android.app.Dialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.squareup.noho.NohoTimePicker
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.legacy.ofKeyType
import io.reactivex.Observable
import io.reactivex.Single

class NohoTimePickerDialogFactory(
  private val screens: Observable<Screen<NohoTimePickerDialogScreen, *>>
) : DialogFactory {

  companion object : AbstractPosViewBuilder.DialogBinding<NohoTimePickerDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
      NohoTimePickerDialogScreen::class,
      { screens ->
        NohoTimePickerDialogFactory(
            ofKeyType(screens, NohoTimePickerDialogScreen::class.asLegacyScreenKey())
                .map<Screen<NohoTimePickerDialogScreen, *>> { it }
        )
      }
  )

  /**
   * Only the first screen is used, and the Single fails if the stream completes without emitting
   * one.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError()
        .map {
          val contents = View.inflate(context, R.layout.noho_time_picker_dialog, null)

          val (startTime, minTime, maxTime) = it.data.props

          // Clamp the start time into [minTime, maxTime].
          val boundedStartTime = minOf(maxTime, maxOf(minTime, startTime))
          // For example, with limits 09:00 to 17:00, a start time of 18:30 shows as 17:00.
          contents.findViewById<NohoTimePicker>(R.id.time_picker).apply {
            currentTime = boundedStartTime
            this.minTime = minTime
            this.maxTime = maxTime
          }

          // Props are destructured by position, so reordering its constructor parameters would
          // change which values land here.
          val (_, _, _, allowsClear, title) = it.data.props
          val onClear = it.data.onRemoveTime
          val themedContext = ContextThemeWrapper(context, R.style.Widget_NohoTimePickerDialog)
          ThemedAlertDialog.Builder(themedContext).apply {
            // A null title leaves the dialog untitled, and the text is resolved with the unthemed
            // context.
            title?.let { setTitle(it.evaluate(context)) }
            setView(contents)
            setOnCancelListener { _ -> it.data.onGoBack() }
            setPositiveButton(R.string.time_picker_ok) { _, _ ->
              val currentTime = contents.findViewById<NohoTimePicker>(R.id.time_picker).currentTime
              it.data.onTimeChosen(currentTime)
            }
            if (allowsClear) {
              // Allows the user to clear the time stored by sending a RemoveTime event to workflow.
              setNegativeButton(R.string.time_picker_remove) { _, _ -> onClear() }
            } else {
              setNegativeButton(R.string.date_picker_cancel) { _, _ -> it.data.onGoBack() }
            }
          }.create()
        }
}
