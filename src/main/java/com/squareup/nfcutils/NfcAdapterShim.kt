package com.squareup.nfcutils

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Bundle

/** The phone's NFC adapter, which a phone without NFC lacks: then it is never enabled. */
interface NfcAdapterShim {
  fun isEnabled(): Boolean

  /** Polls for tags while [activity] is in the foreground, handing each one to [callback]. */
  fun enableReaderMode(
    activity: Activity,
    flags: Int,
    extras: Bundle?,
    callback: NfcAdapter.ReaderCallback
  )

  fun disableReaderMode(activity: Activity)
}
