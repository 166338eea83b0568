/*
 * Wraps the platform's default NFC adapter, which is looked up once at construction. When the
 * phone has none, isEnabled answers false and the reader-mode calls do nothing.
 */
package com.squareup.nfcutils

import android.app.Activity
import android.app.Application
import android.nfc.NfcAdapter
import android.os.Bundle
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(AppScope::class)
class RealNfcAdapterShim @Inject constructor(
  application: Application
) : NfcAdapterShim {
  private val adapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(application)

  /**
   * Comparing with true turns a missing adapter into false.
   */
  override fun isEnabled(): Boolean = adapter?.isEnabled == true

  override fun enableReaderMode(
    activity: Activity,
    flags: Int,
    extras: Bundle?,
    callback: NfcAdapter.ReaderCallback
  ) {
    // The platform takes the callback before the flags and extras, unlike the interface's order.
    adapter?.enableReaderMode(activity, callback, flags, extras)
  }

  override fun disableReaderMode(activity: Activity) {
    adapter?.disableReaderMode(activity)
  }
}
