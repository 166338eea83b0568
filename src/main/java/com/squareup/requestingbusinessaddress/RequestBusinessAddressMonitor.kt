package com.squareup.requestingbusinessaddress

import io.reactivex.Observable

/** Whether the seller still has to confirm the business's address, and their confirming it. */
interface RequestBusinessAddressMonitor {
  fun addressRequiresValidation(): Observable<Boolean>

  fun setBusinessAddressVerified()

  fun setBusinessAddressUnverified()
}
