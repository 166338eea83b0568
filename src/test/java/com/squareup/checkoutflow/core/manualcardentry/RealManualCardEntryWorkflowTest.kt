/*
 * Runs RealManualCardEntryWorkflow in a coroutine scope with $10.00 US props and
 * FEE_TRANSPARENCY_CNP as the only enabled feature. It checks the card number hint, that the fees
 * message from CnpFeesMessageHelper carries the keyed-in rate, and that charging a card emits
 * PayWithCard. The account status holding that rate reaches the helper through
 * AccountStatusSettings, from both the provider stub and the direct supplier. The money and
 * percentage formatters are plain stubs, so the rate's parts can be found in the message text.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.CountryCode
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.cnp.LinkSpanDataHelper
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.ProcessingRate
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.util.Optional
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.workflow1.renderWorkflowIn
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.Card

/** Keying in a card: the hint, the fees message's keyed-in rate, and the card handed on. */
@RunWith(RobolectricTestRunner::class)
class RealManualCardEntryWorkflowTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * The keyed-in rate the fees message must show. The assertion below expects it rendered as 3.5%
   * and 15¢.
   */
  private val status = AccountStatusResponse.Builder()
      .keyed_in_rate(ProcessingRate(350, 15L))
      .build()
  /**
   * Only FEE_TRANSPARENCY_CNP is on, and the Observable emits the same answer as isEnabled.
   */
  private val feeTransparency = object : Features {
    override fun isEnabled(feature: Features.Feature) = feature == Features.Feature.FEE_TRANSPARENCY_CNP
    override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures() = setOf(Features.Feature.FEE_TRANSPARENCY_CNP)
  }
  /**
   * latest() replays the fixed status, and both fetch calls never complete, so no refreshed status
   * replaces it.
   */
  private val statusProvider = object : AccountStatusProvider {
    override fun latest() = Observable.just(Optional.of(status))
    override fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>> = Single.never()
    override fun fetch(sessionId: String?): Single<SuccessOrFailure<AccountStatusResponse>> =
      Single.never()
    override fun maybeUpdatePreferences(preferences: com.squareup.server.account.status.PreferencesRequest) = Unit
  }
  private val settings = AccountStatusSettings(
      Lazy<AccountStatusProvider> { statusProvider }, { status }, { Locale.US }, feeTransparency,
      object : CatalogIntegrationController {
        override fun shouldShowPartiallyRolledOutFeature() = false
        override fun shouldShowNewFeature() = false
        override fun hasExtraServiceOptions() = false
      },
      object : StoreAndForwardEnabledSetting {
        override fun enabled() = false
      }
  )
  /**
   * Renders money as its raw amount followed by ¢, so 15 cents becomes "15¢".
   */
  private val cents = object : Formatter<Money> {
    override fun format(value: Money?) = "${value!!.amount}¢"
  }
  /**
   * Appends % to the Percentage's string form.
   */
  private val percent = object : Formatter<Percentage> {
    override fun format(value: Percentage?) = "${value!!}%"
  }

  @Test fun keyedCardShowsItsRateAndIsHandedOn() = runBlocking {
    val helper = CnpFeesMessageHelper(
        app, feeTransparency, RateFormatter(Res.RealRes(app.resources), cents, percent), settings,
        LinkSpanDataHelper()
    )
    // The workflow's scope uses this separate Job, and cancelling it at the end stops the runtime
    // launched in that scope.
    val job = Job()
    val outputs = mutableListOf<ManualCardEntryOutput>()
    // The props are $10.00 and US followed by three flags, and every output the workflow emits is
    // collected into outputs.
    val renderings = renderWorkflowIn(
        RealManualCardEntryWorkflow(feeTransparency, cents, helper),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(ManualCardEntryProps(Money(1000L, USD), CountryCode.US, false, true, false))
    ) { outputs += it }

    // The first rendering is read straight from the StateFlow, without waiting for a later one.
    val screen = renderings.value.rendering as ManualCardEntryScreen
    // A smart reader without NFC: the hint asks to swipe or dip.
    assertEquals(
        app.getString(com.squareup.sdk.reader.api.R.string.ce_card_number_hint_with_only_swipe_and_dip),
        screen.hint.evaluate(app).toString()
    )
    // The whole fees text is passed as the assertion message, so a failure shows what the helper
    // produced.
    val fees = screen.linkSpanData.evaluate(app).toString()
    assertTrue(fees, fees.contains("3.5%") && fees.contains("15¢"))

    val card = Card.Builder().build()
    screen.onChargeClicked(card)
    // Output is delivered through the coroutine runtime, so the test yields until it arrives and
    // fails after five seconds.
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }
    assertEquals(listOf(ManualCardEntryOutput.PayWithCard(card)), outputs)
    job.cancel()
  }
}
