package com.squareup.ui

/** The contactless field of the readers, as code that only asks of it and stops it sees it. */
interface NfcProcessorInterface {
  /** True when a connected reader takes taps. */
  fun canUseContactlessReader(): Boolean

  /** Stops every contactless reader's payment request. */
  fun cancelPaymentOnAllContactlessReaders()
}
