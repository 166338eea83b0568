/*
 * Checks the set of reader capabilities that `readerCapabilities` derives from the oracle when
 * every feature is off, as attached readers gain a secure session. The hub proxy answers only
 * `cardReaderInfos`, returning the relay's stream, and throws on any other call. Each `accept` on
 * the relay is one new list of readers that the oracle sees. The oracle must be initialized before
 * its capabilities are subscribed to. Reader infos are mutated in place and then pushed again,
 * because the oracle only recomputes when the relay emits.
 */
package com.squareup.ui.settings.paymentdevices

import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_EXTERNAL_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.CardReaderInfo.SecureSessionState.VALID
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_ECR
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_R12
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.tenderpayment.readerCapabilities
import com.squareup.tenderpayment.shouldEnableNfcField
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CardReaderOracleTest {
  /**
   * A `BehaviorRelay` replays its latest list, an empty one at first, to each new subscriber;
   * `hide()` exposes it as a plain `Observable`.
   */
  private val infos = BehaviorRelay.createDefault<Collection<CardReaderInfo>>(emptyList())

  /**
   * The saved-readers preference answers `get` with an empty map and throws on anything else, so
   * no stored reader is ever reported.
   */
  @Suppress("UNCHECKED_CAST")
  private val noSavedReaders = Proxy.newProxyInstance(
      Preference::class.java.classLoader, arrayOf(Preference::class.java)
  ) { _, method, _ ->
    if (method.name == "get") emptyMap<String, SavedCardReader>() else throw UnsupportedOperationException()
  } as Preference<Map<String, SavedCardReader>>

  private val hub = Proxy.newProxyInstance(
      CardReaderHub::class.java.classLoader, arrayOf(CardReaderHub::class.java)
  ) { _, method, _ ->
    if (method.name == "cardReaderInfos") infos.hide() else throw UnsupportedOperationException()
  } as CardReaderHub

  /** A service the oracle is handed and never calls. */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, _, _ -> throw UnsupportedOperationException() } as T

  /**
   * Every feature is off, both in the synchronous check and in the observable.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Feature) = false
    override fun enabled(feature: Feature): Observable<Boolean> = Observable.just(false)
    override fun getIndexedFeatures(): Set<Feature> = emptySet()
  }

  @Test fun tapIsOfferedOnceAnAttachedReaderHasASecureSessionButNotOnTheEmbeddedReaderWithItsFeatureOff() {
    // The trampoline scheduler makes each relay emission reach the capability observer
    // synchronously.
    val oracle = RealCardReaderOracle(
        hub, FirmwareUpdateDispatcher(unused()), unused(),
        BranRemoteCardReader(null, CardReaderInfo(CardReaderId(0), ConnectionType.RPC, null, null), CardReaderId(0)),
        StoredCardReaders(CardReaderMessages(unused()), noSavedReaders), unused(), unused(),
        Schedulers.trampoline()
    )
    oracle.initialize()
    // `test()` subscribes and records every emission, so `values().last()` is the set produced by
    // the most recent list.
    val capabilities = oracle.readerCapabilities(noFeatures).test()

    // The embedded reader already has a valid secure session.
    val embedded = CardReaderInfo(CardReaderId(1), ConnectionType.ECR, null, null).apply {
      lcrReaderType = CR_CARDREADER_READER_TYPE_ECR
      secureSessionState = VALID
    }
    // The R12 connects over BLE with no secure session state set yet.
    val r12 = CardReaderInfo(CardReaderId(2), ConnectionType.BLE, "00:11:22:33:44:55", "R12").apply {
      lcrReaderType = CR_CARDREADER_READER_TYPE_R12
    }
    infos.accept(listOf(embedded, r12))
    // With the R12 lacking a secure session and every feature off, the two readers together yield
    // no capabilities.
    assertEquals(emptySet<Any>(), capabilities.values().last())

    // The R12 is mutated in place, then the same list is emitted again so the oracle recomputes.
    r12.secureSessionState = VALID
    infos.accept(listOf(embedded, r12))
    val last = capabilities.values().last()
    // Once the R12 has a valid session, all three secure-session capabilities are present.
    assertEquals(setOf(SUPPORTS_DIP_AND_HAS_SS, SUPPORTS_TAP_AND_HAS_SS, SUPPORTS_EXTERNAL_TAP_AND_HAS_SS), last)
    // With these flags and the new capability set, the NFC field is enabled.
    assertTrue(shouldEnableNfcField(false, false, true, false, false, last))
  }
}
