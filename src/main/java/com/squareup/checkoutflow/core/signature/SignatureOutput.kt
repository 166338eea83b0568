package com.squareup.checkoutflow.core.signature

import com.squareup.protos.common.Money
import com.squareup.signature.SignatureAsJson
import com.squareup.util.Percentage

/**
 * What the buyer does on the signature screen.
 */
sealed class SignatureOutput {
  /** The buyer picked a tip of [tipMoney], [percentage] of the amount when picked as one. */
  data class SetTip(
    val tipMoney: Money,
    val percentage: Percentage?
  ) : SignatureOutput()

  object ClearTip : SignatureOutput()

  /** The buyer signed; [signature] is what they drew. */
  data class SetSignature(val signature: SignatureAsJson) : SignatureOutput()

  object ClearSignature : SignatureOutput()

  /** The buyer is done signing. */
  object SubmitSignature : SignatureOutput()

  /** The buyer backed out of the signature screen. */
  object ExitSignature : SignatureOutput()
}
