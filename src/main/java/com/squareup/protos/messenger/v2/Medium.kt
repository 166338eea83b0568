/*
 * Protobuf enum with no constants: fromValue returns null for every number, and the companion
 * ADAPTER, which has no identity value, delegates to it.
 */
package com.squareup.protos.messenger.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Medium(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Medium> = object : EnumAdapter<Medium>(
      Medium::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Medium? = Medium.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Medium? = when (value) {
      else -> null
    }
  }
}
