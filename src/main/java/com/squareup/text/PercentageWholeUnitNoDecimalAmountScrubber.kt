package com.squareup.text

import android.content.res.Resources
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

/**
 * Let's users input percentages up to a maximum of 100 (One Hundred).
 * Once users surpass the maximum it turns them into the maximum.
 * Limits input to three digits, no decimals.
 * Displays the % sign after the percentage value.
 * How many digits allowed depend on the current value.
 * E.g. values between 1 and 9 allow one digit,
 * values between 10 and 99 allow two digits,
 * The value 100 allows three digits.
 */
public class PercentageWholeUnitNoDecimalAmountScrubber(
  private val percentPhrase: Phrase,
  zeroState: WholeUnitAmountScrubber.ZeroState
) : WholeUnitAmountScrubber(
    MAX_VALUE,
    zeroState
) {
  /**
   * Both secondary constructors load the same percent_character_pattern resource.
   */
  public constructor(
    resources: Resources,
    zeroState: WholeUnitAmountScrubber.ZeroState
  ) : this(Phrase.from(resources, R.string.percent_character_pattern), zeroState)

  public constructor(
    res: Res,
    zeroState: WholeUnitAmountScrubber.ZeroState
  ) : this(res.phrase(R.string.percent_character_pattern), zeroState)

  /**
   * The pattern must contain a "value" placeholder for put to succeed. Narrowing to Int relies on
   * the amount staying near MAX_VALUE.
   */
  override fun formatAmount(proposedAmount: Long) =
    percentPhrase.put("value", proposedAmount.toInt()).format().toString()

  private companion object {
    // Passed to the superclass as the largest amount the scrubber allows.
    private const val MAX_VALUE: Long = 100
  }
}
