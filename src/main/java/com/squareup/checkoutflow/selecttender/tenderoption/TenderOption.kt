package com.squareup.checkoutflow.selecttender.tenderoption

import android.os.Parcelable
import com.squareup.protos.client.devicesettings.TenderSettings
import kotlinx.parcelize.Parcelize

/**
 * One row of the select method screen: either a tender the seller configured in the device
 * settings ([LegacyTenderOption]), or a key into the [TenderOptionMap] for an option that brings
 * its own workflow ([TenderOptionKey]).
 */
sealed class TenderOption : Parcelable {

  /**
   * Names an [UpdatedTenderOption] held by the [TenderOptionMap]; factories key theirs by their
   * class name.
   */
  @Parcelize
  data class TenderOptionKey(val key: String) : TenderOption()

  /**
   * A tender from the device's tender settings, shown and handled by select method itself.
   */
  @Parcelize
  data class LegacyTenderOption(val legacyTender: TenderSettings.Tender) : TenderOption()
}
