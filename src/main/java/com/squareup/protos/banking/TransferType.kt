/*
 * Maps each transfer type to its fixed proto2 enum number and back. ADAPTER lets Wire read and
 * write the type as a varint, using fromValue for lookup; a number outside 0 to 8 gives null
 * there, which the adapter reports as an unknown constant.
 */
package com.squareup.protos.banking

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

enum class TransferType(
  override val value: Int
) : WireEnum {
  UNKNOWN_TRANSFER_TYPE_DO_NOT_USE(0),
  DEBIT_CARD_PAY_IN(1),
  SAME_DAY_PAYOUT(2),
  STANDARD_SPEED_PAYOUT(3),
  INSTANT_PAYOUT(4),
  DEBIT_CARD_PAY_IN_CHARGEBACK(5),
  CHECK_PAY_IN(6),
  BALANCE_TRANSFER(7),
  ACH_PAY_IN(8);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransferType> = object : EnumAdapter<TransferType>(
        TransferType::class,
        PROTO_2,
        UNKNOWN_TRANSFER_TYPE_DO_NOT_USE
    ) {
      override fun fromValue(value: Int): TransferType? = TransferType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TransferType? = when (value) {
      0 -> UNKNOWN_TRANSFER_TYPE_DO_NOT_USE
      1 -> DEBIT_CARD_PAY_IN
      2 -> SAME_DAY_PAYOUT
      3 -> STANDARD_SPEED_PAYOUT
      4 -> INSTANT_PAYOUT
      5 -> DEBIT_CARD_PAY_IN_CHARGEBACK
      6 -> CHECK_PAY_IN
      7 -> BALANCE_TRANSFER
      8 -> ACH_PAY_IN
      else -> null
    }
  }
}
