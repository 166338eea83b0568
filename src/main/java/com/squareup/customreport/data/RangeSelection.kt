package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The user's possible date range selections, either one of the preset ranges or one of the
 * custom ranges.
 */
sealed class RangeSelection : Parcelable {

  /**
   * Preset date ranges.
   */
  sealed class PresetRangeSelection : RangeSelection() {
    /**
     * Stateless singletons in a sealed hierarchy, so a `when` over a range must handle every case
     * and breaks at compile time when one is added.
     */
    @Parcelize object OneDay : PresetRangeSelection()
    @Parcelize object OneWeek : PresetRangeSelection()
    @Parcelize object OneMonth : PresetRangeSelection()
    @Parcelize object ThreeMonths : PresetRangeSelection()
    @Parcelize object OneYear : PresetRangeSelection()
  }

  /**
   * Custom date ranges.
   */
  sealed class CustomRangeSelection : RangeSelection() {
    /**
     * A separate sealed branch, so one `is CustomRangeSelection` check tells custom ranges from
     * presets.
     */
    @Parcelize object CustomOneDay : CustomRangeSelection()
    @Parcelize object CustomOneWeek : CustomRangeSelection()
    @Parcelize object CustomOneMonth : CustomRangeSelection()
    @Parcelize object CustomThreeMonths : CustomRangeSelection()
    @Parcelize object CustomRange : CustomRangeSelection()
  }
}
