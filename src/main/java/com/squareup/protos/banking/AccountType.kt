/*
 * A protobuf enum with no constants. fromValue, which the companion EnumAdapter delegates to,
 * returns null for every number.
 */
package com.squareup.protos.banking

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AccountType(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountType> = object : EnumAdapter<AccountType>(
      AccountType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AccountType? = AccountType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AccountType? = when (value) {
      else -> null
    }
  }
}
