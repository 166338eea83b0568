/*
 * Publishes the NFC radio's state as a stream for as long as the app scope lives. Entering the
 * scope seeds the relay with On or Off from the adapter, which is Off on a phone without NFC, and
 * then registers for the platform's adapter-state broadcasts. Each broadcast maps the platform's
 * state code to an NfcState and pushes it into the same relay. Exiting the scope unregisters the
 * receiver, so it must follow an enter.
 */
package com.squareup.nfcutils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/** Follows the NFC radio's state changes while the app scope lives. */
@SingleIn(AppScope::class)
class NfcStateReceiver @Inject constructor(
  private val application: Application,
  private val nfcAdapter: NfcAdapterShim
) : BroadcastReceiver(), Scoped, NfcStateStream {
  /**
   * Keeps the latest state and replays it to each new subscriber; a relay never completes or
   * errors.
   */
  private val nfcState: BehaviorRelay<NfcState> = BehaviorRelay.create()

  /**
   * hide() hands out a plain Observable, so subscribers can't push states into the relay.
   */
  override fun nfcStateChanged(): Observable<NfcState> = nfcState.hide()

  /** Seeds the state from the adapter before registering, so subscribers get a value at once. */
  override fun onEnterScope(scope: MortarScope) {
    nfcState.accept(if (nfcAdapter.isEnabled()) NfcState.On else NfcState.Off)
    application.registerReceiver(this, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
  }

  override fun onExitScope() {
    application.unregisterReceiver(this)
  }

  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    // A missing extra gives -1, which matches no branch below and is dropped.
    val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, -1)
    Timber.tag("NfcStateReceiver").d("Received nfc state: %s", state)
    // Any code besides these four is ignored, and subscribers keep the last state they saw.
    when (state) {
      NfcAdapter.STATE_OFF -> nfcState.accept(NfcState.Off)
      NfcAdapter.STATE_TURNING_ON -> nfcState.accept(NfcState.TurningOn)
      NfcAdapter.STATE_ON -> nfcState.accept(NfcState.On)
      NfcAdapter.STATE_TURNING_OFF -> nfcState.accept(NfcState.TurningOff)
    }
  }
}
