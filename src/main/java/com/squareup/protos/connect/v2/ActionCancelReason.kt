/*
 * Lists the reasons an action can be canceled as protobuf enum numbers 0 to 3, which ADAPTER and
 * fromValue map back to constants.
 */
package com.squareup.protos.connect.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("ENUM_ENTRY_NAME_CASE")
enum class ActionCancelReason(
  override val value: Int
) : WireEnum {
  ACTION_CANCEL_REASON_DO_NOT_USE(0),

  BUYER_CANCELED(1),

  SELLER_CANCELED(2),

  TIMED_OUT(3);

  companion object {
    /**
     * ACTION_CANCEL_REASON_DO_NOT_USE, number 0, is passed as the adapter's identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ActionCancelReason> = object : EnumAdapter<ActionCancelReason>(
      ActionCancelReason::class, 
      Syntax.PROTO_2, 
      ACTION_CANCEL_REASON_DO_NOT_USE
    ) {
      override fun fromValue(value: Int): ActionCancelReason? = ActionCancelReason.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ActionCancelReason? = when (value) {
      0 -> ACTION_CANCEL_REASON_DO_NOT_USE
      1 -> BUYER_CANCELED
      2 -> SELLER_CANCELED
      3 -> TIMED_OUT
      else -> null
    }
  }
}
