/*
 * A protobuf enum with no constants. Its fromValue, which the companion EnumAdapter also uses,
 * maps every integer to null.
 */
package com.squareup.protos.banking

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AccountState(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountState> = object : EnumAdapter<AccountState>(
      AccountState::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AccountState? = AccountState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AccountState? = when (value) {
      else -> null
    }
  }
}
