package com.squareup.money

import com.squareup.text.SelectableTextScrubber
import com.squareup.text.SelectableTextScrubber.SelectableText

/**
 * Keeps a field to an amount typed digit by digit, each new digit entering from the right as in
 * a cash register: typing 1, 2, 5 shows the amount 125 as [formatAmount] writes it ("$1.25").
 * Amounts above [maxAmount] become [maxAmount]. The cursor stays at the end of the amount, before
 * any [nonSelectableSuffix].
 */
abstract class WholeUnitAmountScrubber(
  private val maxAmount: Long,
  private val zeroState: ZeroState
) : SelectableTextScrubber {

  /** What a field holding no amount shows. */
  enum class ZeroState {
    /** Nothing, so that its hint shows. */
    BLANKABLE,

    /** The zero amount. */
    NOT_BLANKABLE
  }

  /** The text of [proposedAmount], suffix included. */
  abstract fun formatAmount(proposedAmount: Long): String

  /** The end of the formatted text that the cursor does not go into, such as a unit ("/lb"). */
  open fun nonSelectableSuffix(): String = ""

  override fun scrub(current: SelectableText, proposed: SelectableText): SelectableText {
    val suffix = nonSelectableSuffix()
    val amount = amountOf(proposed.text.removeSuffix(suffix))
    val text = if (amount == 0L && zeroState == ZeroState.BLANKABLE) "" else formatAmount(amount)
    val cursor = if (suffix.isNotEmpty() && text.endsWith(suffix)) {
      text.length - suffix.length
    } else {
      text.length
    }
    return SelectableText(text, cursor, cursor)
  }

  private fun amountOf(text: String): Long {
    val digits = text.filter { it in '0'..'9' }.trimStart('0')
    if (digits.isEmpty()) return 0L
    return if (digits.toBigInteger() > maxAmount.toBigInteger()) maxAmount else digits.toLong()
  }
}
