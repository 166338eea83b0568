package com.squareup.cdx.payment

import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType

/**
 * Actions that can be taken during a payment interaction.
 */
sealed class PaymentInteractionAction {

  /**
   * Choose an application for the lib to use.
   */
  data class ChooseApplication(val application: EmvApplication) : PaymentInteractionAction()

  /**
   * Choose an account for the lib to use from a list of possible accounts
   */
  data class ChooseAccount(val account: PaymentAccountType) : PaymentInteractionAction()

  /**
   * Cancel the payment interaction.
   */
  object Cancel : PaymentInteractionAction()

  /**
   * Authorize the enclosed data.
   */
  data class AuthorizeWithResponseData(val data: List<Byte>) : PaymentInteractionAction()

  /**
   * Send data from the Tmn to the reader.
   */
  data class SendTmnBytesToReader(val tmnData: List<Byte>) : PaymentInteractionAction()

  /**
   * Bypass the current pin entry.
   */
  object OnPinBypass : PaymentInteractionAction()

  /**
   * Call when a digit is pressed on the pin-pad.
   */
  data class OnPinDigitEntered(val digit: Int) : PaymentInteractionAction()

  /**
   * Call when the pin pad has been reset.
   */
  object OnPinPadReset : PaymentInteractionAction()

  /**
   * Submit the entered pin block.
   */
  object SubmitPinBlock : PaymentInteractionAction()
}
