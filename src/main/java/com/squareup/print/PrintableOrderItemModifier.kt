package com.squareup.print

import com.squareup.protos.common.Money
import com.squareup.util.Res

/** A modifier of an order item, as a receipt or ticket prints it. */
interface PrintableOrderItemModifier {
  val hideFromCustomer: Boolean

  /** The modifier's price times its quantity; null when it has no price. */
  val basePriceTimesModifierQuantity: Money?

  fun getDisplayName(res: Res): String?
}
