package com.squareup.ui.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.MerchantUnit
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/** The units (locations) whose transactions the history shows, as the seller picked them. */
@SingleIn(ActivityAppletScope::class)
class LocationSelection @Inject constructor() {
  private val selected = BehaviorRelay.createDefault(emptyList<MerchantUnit>())

  fun setSelectedLocations(units: List<MerchantUnit>) {
    selected.accept(units)
  }

  /** Each selection the seller makes; none is made while the history shows this unit. */
  fun onLocationSelectionChanged(): Observable<List<MerchantUnit>> = selected.skip(1)

  /** The tokens of the selected units; empty for this unit only. */
  fun selectedUnitTokens(): List<String> = selected.value!!.mapNotNull { it.token }

  companion object {
    /** Several units, or one other than [unitToken]. */
    @JvmStatic fun isCrossLocationSelection(locations: List<MerchantUnit>, unitToken: String): Boolean =
      locations.size > 1 || locations.any { it.token != unitToken }

    /** The history's title for [locations] of the merchant's [unitCount]: one's name, all, or how many. */
    @JvmStatic fun getLocationTitle(locations: List<MerchantUnit>, unitCount: Int, res: Res): CharSequence = when {
      locations.isEmpty() -> ""
      locations.size == 1 -> locations.single().name.orEmpty()
      locations.size >= unitCount -> res.getString(R.string.activity_applet_all_locations)
      else -> res.phrase(R.string.activity_applet_locations).put("count", locations.size).format()
    }
  }
}
