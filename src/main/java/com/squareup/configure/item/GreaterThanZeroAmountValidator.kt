package com.squareup.configure.item

import com.squareup.protos.common.Money
import javax.inject.Inject

/** An item's amount may be committed only when above zero. */
class GreaterThanZeroAmountValidator @Inject constructor() :
  ConfigureItemDetailScreen.ItemAmountValidator {
  override fun validate(amount: Money): Boolean = amount.amount > 0
}
