/*
 * Auto-close provider that always reports an override of two seconds, converted to 2000
 * milliseconds; the getter builds a new override object on every read.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseOverride
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

internal class ShortReceiptAutoCloseProvider @Inject constructor() :
  ReceiptAutoCloseProvider {

  override val receiptAutoCloseOverride: ReceiptAutoCloseOverride
    get() {
      return ReceiptAutoCloseOverride.HasReceiptAutoCloseOverride(TimeUnit.SECONDS.toMillis(2L))
    }
}
