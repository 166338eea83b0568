/*
 * A proto2 enum for the Wire library that declares no constants. Its adapter and its static lookup
 * both go through fromValue, and with no constants fromValue returns null for every integer it
 * receives.
 */
package com.squareup.protos.deposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BalanceType(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceType> = object : EnumAdapter<BalanceType>(
      BalanceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceType? = BalanceType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BalanceType? = when (value) {
      else -> null
    }
  }
}
