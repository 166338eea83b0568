/*
 * Implements PaymentFeatureNativeInterface by delegating every method to the object from
 * Objects.allMethodsThrowUnsupportedOperation, overriding only payment_initialize.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_payment_t
import com.squareup.util.Objects

class NoOpNativeInterface : PaymentFeatureNativeInterface by Objects.allMethodsThrowUnsupportedOperation(PaymentFeatureNativeInterface::class.java, null) {
  override fun payment_initialize(
    reader: SWIGTYPE_p_cr_cardreader_t?,
    callbacks: Any?,
    emoneyGroupId: Int,
    flags: Int
  ): SWIGTYPE_p_cr_payment_t? {
    // Returns no payment handle, whatever reader, callbacks or flags are passed.
    return null
  }

}
