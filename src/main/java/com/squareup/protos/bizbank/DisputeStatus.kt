/*
 * Declares a proto2 enum with no constants, together with an ADAPTER that resolves wire numbers
 * through the companion fromValue.
 */
package com.squareup.protos.bizbank

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DisputeStatus(
  override val value: Int
) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisputeStatus> = object : EnumAdapter<DisputeStatus>(
      DisputeStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): DisputeStatus? = DisputeStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): DisputeStatus? = when (value) {
      else -> null
    }
  }
}
