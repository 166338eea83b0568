/*
 * Describes, as a tree of Parcelable values, the settings that can be shown for one printer
 * station job type. Each field reads its current state from a job-type value through a lambda and
 * builds an updated job type through a second lambda. GroupField, RedirectField and ToggleField
 * nest child settings, so the tree is walked recursively.
 */
package com.squareup.cdx.printerstations.jobtype

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import com.squareup.widgets.warning.WarningIds
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class PrinterStationSetting<out T : PrinterStationJobType> : Parcelable {
  abstract val label: TextModel<CharSequence>?
  abstract val description: TextModel<CharSequence>?

  @Parcelize
  data class GroupField<out T : PrinterStationJobType>(
    override val label: TextModel<CharSequence>? = null,
    override val description: TextModel<CharSequence>? = null,
    val settings: List<PrinterStationSetting<T>>
  ) : PrinterStationSetting<T>()

  /**
   * The Int from selected and the Int passed to update refer to the same choice, and options lists
   * the choices in order.
   */
  @Parcelize
  data class RadioGroupField<T : PrinterStationJobType>(
    override val label: TextModel<CharSequence>?,
    override val description: TextModel<CharSequence>?,
    val selected: (@RawValue T) -> Int,
    val options: List<RadioGroupOption>,
    val update: (@RawValue T, Int) -> T
  ) : PrinterStationSetting<T>() {
    @Parcelize
    data class RadioGroupOption(
      val label: TextModel<CharSequence>,
      val contentDescription: String
    ) : Parcelable
  }

  /**
   * Narrows label to a non-null TextModel<String>, while value maps the job type to text for
   * display.
   */
  @Parcelize
  data class RedirectField<T : PrinterStationJobType>(
    override val label: TextModel<String>,
    override val description: TextModel<CharSequence>? = null,
    val value: (@RawValue T) -> TextModel<CharSequence>,
    val settings: List<PrinterStationSetting<T>>
  ) : PrinterStationSetting<T>()

  /**
   * selectedOptions and setter exchange a list of Ints alongside options, and noneSelectedOption
   * decides how an empty selection is treated.
   */
  @Parcelize
  data class CheckboxField<T : PrinterStationJobType>(
    override val label: TextModel<CharSequence>? = null,
    override val description: TextModel<CharSequence>?,
    val options: List<CheckboxOption>,
    val selectedOptions: (@RawValue T) -> List<Int>,
    val noneSelectedOption: NoOptionsSelectedBehavior,
    val setter: (@RawValue T, List<Int>) -> T
  ) : PrinterStationSetting<T>() {

    @Parcelize
    data class CheckboxOption(
      val label: TextModel<CharSequence>,
      val eventStreamAction: String,
    ) : Parcelable

    sealed class NoOptionsSelectedBehavior : Parcelable {
      @Parcelize object Allowed : NoOptionsSelectedBehavior()

      @Parcelize data class NotAllowed(val warning: WarningIds) : NoOptionsSelectedBehavior()
    }
  }

  /**
   * children defaults to an empty list, so a toggle need not nest anything.
   */
  @Parcelize
  data class ToggleField<T : PrinterStationJobType>(
    override val label: TextModel<CharSequence>?,
    override val description: TextModel<CharSequence>? = null,
    val toggleFieldValue: TextModel<CharSequence>? = null,
    val children: List<PrinterStationSetting<T>> = emptyList(),
    val getter: (@RawValue T) -> Boolean,
    val setter: (@RawValue T, Boolean) -> T,
    val eventStreamAction: String,
  ) : PrinterStationSetting<T>()

  /**
   * Wraps this setting as the only entry of a GroupField whose label and description stay null.
   */
  fun asGroup(): PrinterStationSetting<T> {
    return GroupField(settings = listOf(this))
  }
}
