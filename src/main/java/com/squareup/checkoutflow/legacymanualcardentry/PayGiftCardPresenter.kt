/*
 * Drives the gift card entry screen. Once a view is attached, onLoad sets up the keyboard, the
 * title, the action bar and the number field. onChargeClicked either shows a refusal or hands the
 * card to the payment starter. The charged amount comes from amount(), which is read at the moment
 * of use, so the title and the payment follow the same rule.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Bundle
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.badbus.BadBus
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings
import com.squareup.giftcard.GiftCards
import com.squareup.money.MoneyFormatter
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.common.CurrencyCode
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.FeatureFlagFeatures
import com.squareup.ui.RealSoftInputPresenter
import com.squareup.ui.payment.SwipeHandler
import com.squareup.ui.tender.RealTenderScopeRunner
import com.squareup.util.Res
import com.squareup.widgets.warning.WarningIds
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.mortar.ViewPresenter

/**
 * Runs the screen where the tender's gift card is keyed in by hand. A card that is not a gift
 * card is refused with a warning; third-party gift cards, when taken, pay as credit cards do.
 */
class PayGiftCardPresenter @Inject internal constructor(
  private val activeCardReader: ActiveCardReader,
  private val transaction: Transaction,
  private val res: Res,
  private val swipeHandler: SwipeHandler,
  private val settings: AccountStatusSettings,
  private val giftCards: GiftCards,
  private val moneyFormatter: MoneyFormatter,
  private val bus: BadBus,
  private val softInputPresenter: RealSoftInputPresenter,
  private val currency: CurrencyCode,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val features: FeatureFlagFeatures,
  private val analytics: EventStreamAnalytics,
  private val tenderInEdit: TenderInEdit,
  private val tenderScopeRunner: RealTenderScopeRunner,
  private val customerManagementSettings: RealCustomerManagementSettings,
  private val thirdPartyGiftCardStrategy: CardPanValidationStrategy,
  private val manualCardEntryProcessingStarter: BillManualCardEntryProcessingStarter
) : ViewPresenter<PayGiftCardScreenView>() {

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Without an attached view, nothing is set up.
    val view = view ?: return
    val screen = ContainerTreeKey.get<PayGiftCardScreen>(view.context)
    softInputPresenter.prepKeyboardForScreen(screen, SoftInputMode.ALWAYS_SHOW_RESIZE)
    // The phrase's amount key gets the formatted amount(), so the title shows what a charge would
    // take.
    val title = res.phrase(R.string.pay_gift_card_title)
        .put("amount", moneyFormatter.format(amount()))
        .format()
    view.setActionBarConfig(tenderScopeRunner.buildTenderActionBarConfig(title, false) { onBack() })
    view.panEditor.setHint(R.string.pay_gift_card_hint)
    view.panEditor.requestFocus()
  }

  fun takesThirdPartyGiftCards(): Boolean = giftCards.isThirdPartyGiftCardFeatureEnabled

  /** The keyed gift card pays the tender's amount, with the auto-gratuity due. */
  fun onChargeClicked(card: Card) {
    // When third-party gift cards are taken, the type check is skipped entirely. Otherwise only a
    // WarningIds result stops the charge; any other result, null included, lets it go on.
    val warning = if (takesThirdPartyGiftCards()) null else giftCards.getCardTypeWarning(card, true)
    if (warning is WarningIds) {
      view?.setWarning(res.getString(warning.messageId))
      return
    }
    // Example: with 50.00 due and a tender of 20.00 being edited, the charge is 20.00. The
    // transaction's auto-gratuity due is passed alongside.
    manualCardEntryProcessingStarter.startPayment(amount(), transaction.autoGratuityAmountDue, card)
  }

  fun onBack() {
    tenderScopeRunner.goBack()
  }

  /**
   * A tender being edited decides the amount; without one, the transaction's whole amount due is
   * used.
   */
  private fun amount() = if (tenderInEdit.isEditingTender) tenderInEdit.amount else transaction.amountDue
}
