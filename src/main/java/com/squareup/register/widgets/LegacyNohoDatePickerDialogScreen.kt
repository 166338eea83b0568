/*
 * Defines a modal dialog screen that carries the date picker's arguments and builds the picker
 * dialog for them. The key writes its args to a parcel after the superclass state, and CREATOR
 * rebuilds the key from them. Factory takes the current path from the context, casts it to this
 * screen, and hands its args to DialogBuilder. DialogBuilder gets the runner injected from the
 * parent component, then builds the dialog. Every button and cancel path reports back only through
 * that runner, tagged with the args token.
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
import com.squareup.noho.NohoDatePicker
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.LocalDate
import shadow.flow.path.Path

/**
 * Calendar date picker.
 *
 * Runs as a modal dialog.
 */
@Deprecated("Use NohoDatePickerDialogWorkflow")
@DialogScreen(LegacyNohoDatePickerDialogScreen.Factory::class)
class LegacyNohoDatePickerDialogScreen(
  private val args: LegacyNohoDatePickerRunner.DatePickerArgs
) : ContainerTreeKey(), Parcelable {

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(dest, flags)
    // The args are the only data this key adds to the parcel, and doCreateFromParcel reads them
    // back with a single readParcelable.
    dest.writeParcelable(this.args, flags)
  }

  interface Component : LegacyNohoDatePickerView.Component {
    fun inject(builder: DialogBuilder)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val path: Path = ContainerTreeKey.get(context)
      // The cast throws ClassCastException if this factory is ever reached with a path of another
      // type.
      val key = path as LegacyNohoDatePickerDialogScreen
      return Single.just(DialogBuilder(context, key.args).build())
    }
  }

  class DialogBuilder(
    private val context: Context,
    private val args: LegacyNohoDatePickerRunner.DatePickerArgs
  ) {

    @Inject lateinit var runner: LegacyNohoDatePickerRunner

    init {
      // Injecting in init means runner is set before build() can be called.
      Components.componentInParent(context, Component::class.java).inject(this)
    }

    fun build(): Dialog {
      val view = View.inflate(context, R.layout.noho_date_picker_dialog, null)
      // Clamp the current date into the allowed range.
      val initialDate = minOf(args.maxDate, maxOf(args.minDate, args.currentDate)) as LocalDate
      val picker = Views.findById(view, R.id.date_picker) as NohoDatePicker
      picker.minDate = args.minDate
      picker.maxDate = args.maxDate
      picker.currentDate = initialDate

      val builder = ThemedAlertDialog.Builder(context)
          .setView(view)
          .setCancelable(true)
          .setOnCancelListener { runner.onDialogCancelled() }
          .setPositiveButton(android.R.string.ok) { _, _ ->
            runner.onDatePickedFromDialog(args.token, picker.currentDate)
          }
      // When clearing is allowed, the negative button reports a null date for the token. Otherwise
      // it behaves like cancel.
      if (args.allowClear) {
        builder.setNegativeButton(R.string.legacy_date_picker_remove) { _, _ ->
          runner.onDatePickedFromDialog(args.token, null)
        }
      } else {
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> runner.onDialogCancelled() }
      }

      return builder.create()
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<LegacyNohoDatePickerDialogScreen> = object : ContainerTreeKey.PathCreator<LegacyNohoDatePickerDialogScreen>() {
      override fun newArray(size: Int): Array<LegacyNohoDatePickerDialogScreen?> = arrayOfNulls(size)

      override fun doCreateFromParcel(`in`: Parcel): LegacyNohoDatePickerDialogScreen {
        val args = `in`.readParcelable<LegacyNohoDatePickerRunner.DatePickerArgs>(
            LegacyNohoDatePickerRunner.DatePickerArgs::class.java.classLoader
        )
        // The `!!` throws if the parcel holds no args.
        return LegacyNohoDatePickerDialogScreen(args!!)
      }
    }
  }

}
