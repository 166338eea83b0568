/*
 * A protobuf enum with no constants. fromValue, which the companion EnumAdapter relies on, yields
 * null for every integer.
 */
package com.squareup.protos.banking

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OwnerType(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OwnerType> = object : EnumAdapter<OwnerType>(
      OwnerType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): OwnerType? = OwnerType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): OwnerType? = when (value) {
      else -> null
    }
  }
}
