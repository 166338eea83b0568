package com.squareup.cdx.printerstations.jobtype

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

/** How one kind of print job shows on a printer station's screen, and the settings it offers. */
interface PrinterStationJobTypeViewModel<T : PrinterStationJobType> : Parcelable {
  fun label(): TextModel<CharSequence>

  fun iconId(): Int

  fun settings(): List<PrinterStationSetting<T>>

  /** Whether a printer with these capabilities can print this kind of job. */
  fun supported(printerCapabilities: List<PrinterCapability>): Boolean

  /** The settings a station starts with for this kind of job. */
  fun createDefaultConfiguration(): T
}
