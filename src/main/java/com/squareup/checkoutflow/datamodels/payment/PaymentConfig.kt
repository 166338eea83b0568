package com.squareup.checkoutflow.datamodels.payment

import android.os.Parcelable
import com.squareup.checkoutflow.services.NetworkRequestModifier
import com.squareup.money.MoneyMath
import com.squareup.money.compareTo
import com.squareup.money.minus
import com.squareup.payment.SwedishRounding
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * Parcelable data describing what payment amounts to present to the buyer and which bill
 * the payment will go towards.
 *
 * @param billIdPair IdPair of the bill the payment will go towards, if any.
 * @param amountToCollect Amount that needs to be collected to complete payment
 * @param amountPaidOnBill Money that is already paid on the bill
 * @param totalAmountOfBill Money for the complete value of the POS bill
 */
@Parcelize
data class PaymentConfig(
  val billIdPair: IdPair? = null,
  val amountToCollect: Money,
  val amountPaidOnBill: Money,
  val totalAmountOfBill: Money,
  val networkRequestModifier: NetworkRequestModifier?
) : Parcelable {

  /**
   * amountRemainingOnBill is a getter, not a stored field, so reading it here sees the constructor
   * values.
   */
  init {
    require(!MoneyMath.isNegative(amountToCollect)) { "Cannot collect a negative amount" }
    require(!MoneyMath.greaterThan(amountToCollect, totalAmountOfBill)) { "Cannot collect more than bill amount" }
    // This fails when amountToCollect plus amountPaidOnBill exceeds the total, e.g. 1000 total,
    // 700 to collect, 400 paid.
    require(!MoneyMath.isNegative(amountRemainingOnBill)) { "Amount Remaining cannot be less than zero" }
    require(!MoneyMath.greaterThan(amountRemainingOnBill, totalAmountOfBill)) { "Amount Remaining cannot be greater than total amount of bill" }
    // To collect plus remaining equals total minus paid, so this only fails when amountPaidOnBill
    // is negative.
    require(!MoneyMath.greaterThan(MoneyMath.sum(amountToCollect, amountRemainingOnBill), totalAmountOfBill)) {
      "Amount to collect and amount remaining on bill together cannot be greater than the total amount of the bill"
    }
  }

  /**
   * Recomputed on every read, e.g. total 1000, collect 400, paid 300 gives 300.
   */
  val amountRemainingOnBill: Money
    get() = totalAmountOfBill - amountToCollect - amountPaidOnBill

  fun collectingTotalAmountOfBill(): Boolean {
    // Uses Money equality, so the amount and the currency must both match.
    return amountToCollect == totalAmountOfBill
  }

  /**
   * A payment is the last payment on the bill when the remaining value from the bill
   * after applying the current payment is zero.
   *
   * E.g $1 bill and $1 payment is last payment
   *     $2 bill and $1 payment is not last payment
   *     $0 bill and $0 payment is last payment
   */
  fun isLastPaymentOnBill() = amountRemainingOnBill.amount == 0L

  /**
   * Whether [amountCollected] covers what is still due on the bill, with the amount due
   * Swedish rounded when [swedishRoundingMaybeApplied] is set.
   */
  fun amountCollectedCompletesBill(
    amountCollected: Money,
    swedishRoundingMaybeApplied: Boolean
  ): Boolean {
    // Without this being the last payment, the bill still completes once the collected amount
    // reaches the due amount, e.g. 700 on a 1000 bill with 300 paid.
    return isLastPaymentOnBill() ||
      amountCollected >= (roundedAmountDue(totalAmountOfBill - amountPaidOnBill, swedishRoundingMaybeApplied))
  }

  private fun roundedAmountDue(
    amountDue: Money,
    swedishRoundingMayBeApplied: Boolean
  ): Money {
    return if (swedishRoundingMayBeApplied)
      SwedishRounding.apply(amountDue)
    else amountDue
  }
}
