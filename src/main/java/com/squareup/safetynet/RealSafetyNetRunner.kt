/*
 * Runs one device attestation each time its scope is entered with USE_SAFETYNET on. A fresh random
 * nonce is attested on the RPC scheduler, and the result goes with the Base64 nonce to the server.
 * Leaving the scope disposes any attestation still running.
 */
package com.squareup.safetynet

import android.util.Base64
import com.squareup.receiving.ReceivedResponse
import com.squareup.safetynet.SafetyNetService.AttestationRequest
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_SAFETYNET
import com.squareup.thread.Rpc
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.security.SecureRandom
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

/**
 * Where the seller's account turns SafetyNet on, attests the device once a seller logs in and sends the
 * attestation to the server, which judges it.
 */
class RealSafetyNetRunner @Inject constructor(
  private val service: SafetyNetService,
  @Rpc private val rpcScheduler: Scheduler,
  private val safetyNet: SafetyNetWrapper,
  private val features: Features
) : SafetyNetRunner {
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    if (!features.isEnabled(USE_SAFETYNET)) return
    disposables.add(
        Maybe.fromCallable {
          // The same bytes are attested and sent; NO_WRAP keeps their Base64 on one line.
          val nonce = ByteArray(NONCE_BYTES).also(SecureRandom()::nextBytes)
          // A null attestation (no Play Services or no API key) makes the Maybe complete empty, so
          // nothing is sent.
          safetyNet.attest(nonce)?.let { AttestationRequest(Base64.encodeToString(nonce, Base64.NO_WRAP), it) }
        }
            .subscribeOn(rpcScheduler)
            .flatMapSingle { service.sendAttestation(it).receivedResponse() }
            .subscribe(
                { if (it !is ReceivedResponse.Okay) Timber.w("SafetyNet attestation not taken: %s", it) },
                { Timber.w(it, "SafetyNet attestation failed") }
            )
    )
  }

  override fun onExitScope() {
    // clear disposes the subscriptions but keeps the container usable, so a later onEnterScope can
    // add to it again.
    disposables.clear()
  }

  private companion object {
    const val NONCE_BYTES = 32
  }
}
