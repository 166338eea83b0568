package com.squareup.checkoutflow.selecttender.tenderoption

/**
 * Finds the [UpdatedTenderOption] a [TenderOption.TenderOptionKey] names.
 */
interface TenderOptionMap {
  fun getTenderOption(tenderOptionKey: TenderOption.TenderOptionKey): UpdatedTenderOption
}
