/*
 * Maps the proto2 tender enum's wire numbers 1 to 3 to CASH, OTHER and SPLIT; ADAPTER and
 * fromValue both turn numbers into constants.
 */
package com.squareup.comms.protos.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TenderType(
  override val value: Int
) : WireEnum {
  CASH(1),
  OTHER(2),
  SPLIT(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TenderType> = object : EnumAdapter<TenderType>(
      TenderType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): TenderType? = TenderType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TenderType? = when (value) {
      1 -> CASH
      2 -> OTHER
      3 -> SPLIT
      else -> null
    }
  }
}
