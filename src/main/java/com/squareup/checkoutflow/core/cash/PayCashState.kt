package com.squareup.checkoutflow.core.cash

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the entered amount can be saved and restored.
 */
sealed class PayCashState : Parcelable {
  /**
   * The user is entering a custom cash amount.
   */
  @Parcelize
  data class EnterCustomCashAmount(val amountEntered: Money) : PayCashState()
}
