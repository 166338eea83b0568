package com.squareup.ui

import android.app.Activity
import android.nfc.NfcAdapter
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.nfcutils.NfcAdapterShim
import javax.inject.Inject

/**
 * The phone's own NFC radio while the main activity is in front: it polls for tags itself, so a
 * card held to the phone is taken by nothing (cards are read by the card reader) rather than
 * opening another app.
 */
@SingleIn(ActivityScope::class)
class AndroidNfcState @Inject constructor(
  private val nfcAdapter: NfcAdapterShim
) {
  fun onActivityResumed(activity: Activity) {
    if (nfcAdapter.isEnabled()) {
      nfcAdapter.enableReaderMode(activity, READER_FLAGS, null) { }
    }
  }

  fun onActivityPaused(activity: Activity) {
    if (nfcAdapter.isEnabled()) nfcAdapter.disableReaderMode(activity)
  }

  private companion object {
    const val READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
        NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
  }
}
