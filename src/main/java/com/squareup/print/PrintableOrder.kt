/*
 * Declares what printing reads from an order: its identifier, timestamps, open-ticket note,
 * non-voided items split into locked and unlocked lists, recipient, seat count and receipt
 * numbers. The dining option, total and payment status are built on demand from Res or
 * MoneyFormatter.
 */
package com.squareup.print

import com.squareup.checkout.DiningOption
import com.squareup.money.MoneyFormatter
import com.squareup.util.Res
import java.util.Date

interface PrintableOrder {
  val orderIdentifier: String?

  var timestampForReprint: Date?

  val timestamp: Date

  val employeeToken: String?

  val openTicketNote: String?

  val notVoidedLockedItems: List<PrintableOrderItem>

  val notVoidedUnlockedItems: List<PrintableOrderItem>

  val recipient: PrintableRecipient?

  val enabledSeatCount: Int

  val receiptNumbers: List<String>

  fun getDiningOption(res: Res): DiningOption?

  fun totalAmount(moneyFormatter: MoneyFormatter): String?

  fun paymentStatus(res: Res): String?
}
