package com.squareup.ui.seller

import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.api.ApiTransactionState
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.giftcard.GiftCards
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.CardSellerWorkflow
import com.squareup.tenderpayment.CardSellerWorkflow.Result
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker
import javax.inject.Inject
import shadow.com.squareup.Card

/**
 * Where a seller who keys in a card or a gift card goes: an account not eligible to process cards
 * is told keyed cards are off; offline, only a swipe can pay (a keyed card is never stored to be
 * forwarded later); otherwise the keyed card entry screen, with any other tender being set up
 * given up for the card.
 */
@SingleIn(ActivityScope::class)
class RealCardSellerWorkflow @Inject constructor(
  @Suppress("UNUSED_PARAMETER") tenderFactory: TenderFactory,
  @Suppress("UNUSED_PARAMETER") transaction: Transaction,
  @Suppress("UNUSED_PARAMETER") hudToaster: PaymentHudToaster,
  @Suppress("UNUSED_PARAMETER") storeAndForwardAnalytics: StoreAndForwardAnalytics,
  private val settings: AccountStatusSettings,
  @Suppress("UNUSED_PARAMETER") giftCards: GiftCards,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val tenderInEdit: TenderInEdit,
  private val swipeInputTypeTracker: SwipeInputTypeTracker,
  @Suppress("UNUSED_PARAMETER") tipDeterminerFactory: TipDeterminerFactory,
  @Suppress("UNUSED_PARAMETER") onboardingDiverter: OnboardingDiverter,
  @Suppress("UNUSED_PARAMETER") apiTransactionState: ApiTransactionState,
  @Suppress("UNUSED_PARAMETER") features: Features
) : CardSellerWorkflow {
  override fun startCardNotPresent(): Result {
    if (!settings.paymentSettings.eligibleForSquareCardProcessing()) return Result.PayCardCnpDisabled
    if (offlineModeMonitor.isInOfflineMode) return Result.PayCardSwipeOnly
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    swipeInputTypeTracker.track(Card.InputType.MANUAL)
    return Result.PayCreditCard
  }

  override fun startGiftCard(): Result {
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    return Result.PayGiftCard
  }
}
