/*
 * Builds and shows a dialog in which the user picks a duration as an hour index and a minute
 * index, held in a shared NohoDurationPickerRunner. The screen carries no state of its own: create
 * builds a DialogBuilder, which gets its Res and runner injected from the parent component and
 * then wires two number pickers to the runner. Every picker change is written into the runner at
 * once, so the runner already holds the selection when the save or cancel callback fires. When the
 * runner disallows a zero duration, the minute picker's lower bound follows the hour picker.
 */
package com.squareup.register.widgets

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.noho.NohoNumberPicker
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import javax.inject.Inject

/**
 * Dialog screen for entering a duration.
 */
@DialogScreen(NohoDurationPickerDialogScreen::class)
class NohoDurationPickerDialogScreen : ContainerTreeKey(), DialogFactory, Parcelable {

  /**
   * Builds the dialog right away and wraps the finished Dialog in a Single.
   */
  override fun create(context: Context): Single<out Dialog> {
    return Single.just(DialogBuilder(context).build())
  }

  interface Component {
    fun inject(builder: DialogBuilder)
  }

  class DialogBuilder(context: Context) {

    @Inject lateinit var res: Res
    @Inject lateinit var runner: NohoDurationPickerRunner

    private val context = context

    /**
     * Injection must run here, before build, because build reads the lateinit res and runner.
     */
    init {
      Components.componentInParent(this.context, Component::class.java).inject(this)
    }

    fun build(): Dialog {
      val durationPickerView = View.inflate(context, R.layout.duration_picker_view, null)
      val hourPicker = Views.findById<NohoNumberPicker>(durationPickerView, R.id.hour_picker)
      val hourOptions = res.getStringArray(R.array.duration_hour_options)
      // The hour range is indexes 0 through hourOptions.size - 1, so the array's length sets how
      // many hours can be picked.
      hourPicker.minValue = 0
      hourPicker.maxValue = hourOptions.size - 1
      hourPicker.formatter = HourFormatter(hourOptions)
      // This is set after min and max, so the runner's stored index falls within the range just
      // defined.
      hourPicker.value = runner.hourIndex

      val minutePicker = Views.findById<NohoNumberPicker>(durationPickerView, R.id.minute_picker)
      hourPicker.setOnValueChangedListener { _, _, newVal ->
        runner.hourIndex = newVal
        if (!runner.allowZeroDuration) {
          // With zero disallowed, choosing 0 hours raises the minute minimum to 1, so 0h plus
          // minute index 0 cannot be chosen.
          minutePicker.minValue = if (newVal == 0) 1 else 0
        }
      }
      val minuteNumberPicker = Views.findById<NohoNumberPicker>(durationPickerView, R.id.minute_picker)
      val minuteOptions = res.getStringArray(R.array.duration_minute_options)
      // This sets the starting minute bound from the hour value assigned above; the listener only
      // covers later changes.
      minuteNumberPicker.minValue =
          if (!runner.allowZeroDuration && durationPickerView.findViewById<NohoNumberPicker>(
                  R.id.hour_picker
              )
                  .value == 0
          ) 1
          else 0
      minuteNumberPicker.maxValue = minuteOptions.size - 1
      minuteNumberPicker.formatter = MinuteFormatter(minuteOptions)
      minuteNumberPicker.value = runner.minuteIndex
      minuteNumberPicker.setOnValueChangedListener { _, _, newVal ->
        runner.minuteIndex = newVal
      }

      return ThemedAlertDialog.Builder(context)
          .setTitle(runner.dialogTitle)
          .setView(durationPickerView)
          .setCancelable(true)
          .setOnCancelListener {
            runner.onDialogCancelled()
          }
          .setPositiveButton(R.string.duration_save) { _, _ -> runner.onDurationPickedFromDialog() }
          .setNegativeButton(R.string.duration_cancel) { _, _ -> runner.onDialogCancelled() }
          .create()
    }
  }

  private class HourFormatter(val options: Array<String>) : NohoNumberPicker.Formatter {
    /**
     * Index 0 shows options[0] and any positive index shows its own number, so 3 becomes "3h".
     * Only the first entry of the array is ever displayed.
     */
    override fun format(index: Int): String? {
      return when (index) {
        in 1..Int.MAX_VALUE -> "${index}h"
        else -> options[0]
      }
    }
  }

  private class MinuteFormatter(val options: Array<String>) : NohoNumberPicker.Formatter {
    override fun format(index: Int): String? {
      // The index maps straight into the array, which is safe because the picker's max is
      // options.size - 1.
      return options[index]
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NohoDurationPickerDialogScreen> =
      object : ContainerTreeKey.PathCreator<NohoDurationPickerDialogScreen>() {
        // Nothing is read from the parcel, since the screen holds no fields to restore.
        override fun doCreateFromParcel(source: Parcel): NohoDurationPickerDialogScreen? {
          return NohoDurationPickerDialogScreen()
        }

        override fun newArray(size: Int): Array<NohoDurationPickerDialogScreen?> {
          return arrayOfNulls(size)
        }
      }
  }
}
