/*
 * Declares a wire enum that has no constants, so the adapter built here can never produce a value
 * and all lookups fail.
 */
package com.squareup.protos.deposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BalanceActivityEntryType(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityEntryType> = object : EnumAdapter<BalanceActivityEntryType>(
      BalanceActivityEntryType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceActivityEntryType? = BalanceActivityEntryType.fromValue(value)
    }

    /**
     * With only an else branch, every number, for example 0 or 5, returns null.
     */
    @JvmStatic
    fun fromValue(value: Int): BalanceActivityEntryType? = when (value) {
      else -> null
    }
  }
}
