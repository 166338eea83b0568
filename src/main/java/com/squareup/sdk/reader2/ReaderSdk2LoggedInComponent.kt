/*
 * Builds the objects one authorized session needs from its Authorization and hands them out
 * through the component interfaces it implements. The session's account status provider feeds the
 * feature flags and settings through lambdas, so a later fetch shows up in both. The settings feed
 * the gift cards and the key provider, the key manager feeds the card converter, and the card and
 * PAN editors are injected from these fields. Kotlin runs property initializers top to bottom, and
 * each initializer here uses only fields declared above it, so moving a field above one it depends
 * on would read it before it is set.
 */
package com.squareup.sdk.reader2

import android.app.Application
import com.squareup.analytics.Analytics
import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.android.activity.RealAndroidConfigurationChangeMonitor
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationController
import com.squareup.giftcard.GiftCards
import com.squareup.payment.CardConverter
import com.squareup.payment.NoopOfflineModeMonitor
import com.squareup.payment.QueueBertCardConverter
import com.squareup.payment.StoreAndForwardDisabled
import com.squareup.payment.offline.RealQueueBertPublicKeyManager
import com.squareup.payment.settings.QueueBertStoreAndForwardKeyProvider
import com.squareup.protos.common.CurrencyCode
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.CardEditor_MembersInjector
import com.squareup.register.widgets.card.PanEditor
import com.squareup.register.widgets.card.PanEditor_MembersInjector
import com.squareup.sdk.reader2.authorization.RealAuthorizationManager.Authorization
import com.squareup.sdk.reader2.authorization.SessionAccountStatusProvider
import com.squareup.sdk.reader2.payment.engine.PaymentEngineLoggedInComponent
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.FeatureFlagFeatures
import com.squareup.settings.server.FeatureServiceVertical
import com.squareup.thread.executor.MainThread
import com.squareup.util.AndroidClock
import com.squareup.utilities.ui.RealDevice
import java.util.Locale

/**
 * The SDK v2's logged-in graph, built for each authorized session from its account status: the
 * card converter that encrypts a keyed-in card for the server's current key, and what the card
 * editor's fields are injected with.
 */
internal class ReaderSdk2LoggedInComponent(
  application: Application,
  analytics: Analytics,
  mainThread: MainThread,
  accountStatusService: AccountStatusService,
  authorization: Authorization
) : PaymentEngineLoggedInComponent, CardEditor.ParentComponent, PanEditor.Component {
  /**
   * Starts from the status the authorization already fetched, and later fetches and preference
   * saves go out with the session's auth token, not the seller's access token.
   */
  private val accountStatus = SessionAccountStatusProvider(
      accountStatusService, authorization.accountInfo.authToken, authorization.accountStatus
  )
  /**
   * The account info holds the ISO enum's value, set from IsoCurrencyCode.value during
   * authorization; fromValue maps it back to the proto enum.
   */
  private val currency = CurrencyCode.fromValue(authorization.accountInfo.currency)
  /**
   * The lambdas read accountStatus.current on each call, so flags follow the latest status instead
   * of the one held at construction.
   */
  private val features = FeatureFlagFeatures(
      { accountStatus.current }, FeatureServiceVertical.ReaderSdk, { accountStatus },
      RealDevice(application, RealAndroidConfigurationChangeMonitor()), false
  )
  // The SDK v2 takes no payments offline.
  private val settings = AccountStatusSettings(
      { accountStatus }, { accountStatus.current }, { Locale.getDefault() }, features,
      UseFeatureFlagCatalogIntegrationController(features), StoreAndForwardDisabled
  )
  /**
   * Built on the same settings and features as the editors, so the PAN editor's gift card checks
   * follow the session's account status.
   */
  private val giftCards = GiftCards(settings, features)

  /** Keeps the encryptor for the server's current key; it lives as long as the logged-in scope. */
  val queueBertPublicKeyManager = RealQueueBertPublicKeyManager(
      QueueBertStoreAndForwardKeyProvider(settings), StoreAndForwardAnalytics(analytics), mainThread,
      { NoopOfflineModeMonitor }, AndroidClock()
  )
  /**
   * Wraps the same key manager that the app delegate registers with the logged-in scope, so
   * keyed-in cards are encrypted with whatever key that manager currently holds.
   */
  private val cardConverter = QueueBertCardConverter(queueBertPublicKeyManager)

  /**
   * Returns the one converter built for this session on every call.
   */
  override fun cardConverter(): CardConverter = cardConverter

  override fun inject(view: CardEditor) = CardEditor_MembersInjector.injectCurrency(view, currency)

  /**
   * The PAN editor's members are set by hand from this session's fields, with no generated graph;
   * all three are needed before the view is used.
   */
  override fun inject(view: PanEditor) {
    PanEditor_MembersInjector.injectGiftCards(view, giftCards)
    PanEditor_MembersInjector.injectCurrency(view, currency)
    PanEditor_MembersInjector.injectFeatures(view, features)
  }
}
