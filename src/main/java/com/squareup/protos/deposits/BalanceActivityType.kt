/*
 * A proto2 enum for the Wire library with one constant, INSTANT_PAYOUT, which is carried on the
 * wire as 1. The adapter turns decoded integers back into constants through fromValue.
 */
package com.squareup.protos.deposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BalanceActivityType(
  override val value: Int
) : WireEnum {
  INSTANT_PAYOUT(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityType> = object : EnumAdapter<BalanceActivityType>(
      BalanceActivityType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceActivityType? = BalanceActivityType.fromValue(value)
    }

    /**
     * Any number other than 1 gives null, which means there is no matching constant.
     */
    @JvmStatic
    fun fromValue(value: Int): BalanceActivityType? = when (value) {
      1 -> INSTANT_PAYOUT
      else -> null
    }
  }
}
