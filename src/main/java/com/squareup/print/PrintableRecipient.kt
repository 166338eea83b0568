package com.squareup.print

import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res

/** Who an order goes to (delivery or pickup), as its ticket prints it. */
interface PrintableRecipient {
  val recipientName: String?

  val recipientAddress: String?

  fun recipientLabel(res: Res): String

  fun recipientPhoneNumber(phoneNumberHelper: PhoneNumberHelper): String?
}
