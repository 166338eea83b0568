/*
 * Describes a job type that has a single on/off toggle, along with its label, its icon and the
 * printer capabilities it needs. settings() builds one ToggleField. Its getter reads enabled(),
 * and its setter returns a copy with the new value, so each edit produces a new
 * OnOffPrinterStationJobType. A printer is supported when its capabilities include every needed
 * one. writeToParcel and CREATOR mirror each other field by field: capabilities are sent as a
 * count followed by enum names, and the default factory is sent as a Serializable.
 */
package com.squareup.cdx.printerstations.jobtype

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import java.io.Serializable

/**
 * Job type view model with a single on/off toggle setting.
 */
@Deprecated(message = "Implement [PrinterStationJobTypeViewModel] directly")
open class OnOffPrinterJobTypeViewModel(
  private val label: TextModel<CharSequence>,
  private val iconId: Int,
  private val toggleLabel: TextModel<CharSequence>,
  private val description: TextModel<CharSequence>?,
  private val eventStreamAction: String,
  private val neededPrinterCapabilities: List<PrinterCapability>,
  private val default: () -> OnOffPrinterStationJobType
) : PrinterStationJobTypeViewModel<OnOffPrinterStationJobType> {
  override fun label() = label
  override fun iconId() = iconId
  override fun settings(): List<PrinterStationSetting<OnOffPrinterStationJobType>> {
    return listOf(
      PrinterStationSetting.ToggleField(
        toggleLabel,
        description,
        null,
        emptyList(),
        { config: OnOffPrinterStationJobType -> config.enabled() },
        { config: OnOffPrinterStationJobType, value: Boolean ->
          config.copy(enabled = value)
        },
        eventStreamAction
      )
    )
  }

  override fun supported(printerCapabilities: List<PrinterCapability>): Boolean {
    // An empty needed list makes every printer supported, because containsAll of an empty list is
    // true.
    return printerCapabilities.containsAll(neededPrinterCapabilities)
  }

  override fun createDefaultConfiguration(): OnOffPrinterStationJobType {
    return default()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(label as Parcelable, flags)
    dest.writeInt(iconId)
    dest.writeParcelable(toggleLabel as Parcelable, flags)
    // description may be null; writeParcelable accepts null, and the reader casts the result back
    // to a nullable TextModel.
    dest.writeParcelable(description as Parcelable?, flags)
    dest.writeString(eventStreamAction)
    dest.writeInt(neededPrinterCapabilities.size)
    for (capability in neededPrinterCapabilities) {
      dest.writeString(capability.name)
    }
    // The default lambda must be Serializable at runtime, otherwise this cast throws
    // ClassCastException.
    dest.writeSerializable(default as Serializable)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OnOffPrinterJobTypeViewModel> =
      object : Parcelable.Creator<OnOffPrinterJobTypeViewModel> {
        override fun createFromParcel(
          source: Parcel
        ): OnOffPrinterJobTypeViewModel = OnOffPrinterJobTypeViewModel(
            source.readParcelable<Parcelable>(
                OnOffPrinterJobTypeViewModel::class.java.classLoader
            )!! as TextModel<CharSequence>,
            source.readInt(),
            source.readParcelable<Parcelable>(
                OnOffPrinterJobTypeViewModel::class.java.classLoader
            )!! as TextModel<CharSequence>,
            source.readParcelable<Parcelable>(
                OnOffPrinterJobTypeViewModel::class.java.classLoader
            ) as TextModel<CharSequence>?,
            source.readString()!!, List<PrinterCapability>(source.readInt()) {
              // Each name is mapped back with valueOf, which throws if the string is not a
              // PrinterCapability constant.
              PrinterCapability.valueOf(source.readString()!!)
            }, source.readSerializable() as () -> OnOffPrinterStationJobType
        )

        override fun newArray(
          size: Int
        ): Array<OnOffPrinterJobTypeViewModel?> = arrayOfNulls(size)
      }
  }
}
