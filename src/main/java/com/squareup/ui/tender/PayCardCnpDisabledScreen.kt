/*
 * A stateless full-sheet screen in the tender scope whose presenter listens, for the life of its
 * Mortar scope, for a chip card inserted or a contactless tap, and hands each one to the smart
 * payment flow starter to navigate onward. On load it sets the action bar, with back leading to
 * the tender scope's goBack, and picks the message by whether a payment-ready smart reader is
 * connected. The view inflated from the screen's layout is injected through the nested
 * Subcomponent.
 */
package com.squareup.ui.tender

import android.os.Bundle
import android.os.Parcelable
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.ui.NfcProcessor
import com.squareup.ui.WithComponent
import com.squareup.ui.main.SmartPaymentFlowStarter
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Keyed-in cards are turned off for the account: the seller is asked to swipe, insert or tap the
 * card instead, and a card put in or tapped here goes on to be charged.
 */
@FullSheet
@WithComponent(PayCardCnpDisabledScreen.Component::class)
object PayCardCnpDisabledScreen : InTenderScope(), LayoutScreen {
  /**
   * The screen has no fields to save, so the creator is built from the single object itself rather
   * than from parcel contents.
   */
  @JvmField val CREATOR: Parcelable.Creator<PayCardCnpDisabledScreen> =
    ContainerTreeKey.PathCreator.forSingleton(PayCardCnpDisabledScreen)

  override fun screenLayout(): Int = R.layout.pay_card_cnp_disabled_view

  @Subcomponent
  interface Component {
    fun inject(view: PayCardCnpDisabledView)
  }

  class Presenter @Inject constructor(
    private val emvDipScreenHandler: EmvDipScreenHandler,
    private val nfcProcessor: NfcProcessor,
    private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
    private val cardReaderHubUtils: CardReaderHubUtils,
    private val tenderScopeRunner: TenderScopeRunner
  ) : ViewPresenter<PayCardCnpDisabledView>() {

    override fun onEnterScope(scope: MortarScope) {
      // An insert passes the result from getOrContinueEmvTenderMaybeAfterErrorResult for that
      // reader straight to navigateForSmartPaymentResult, so this screen never shows the outcome
      // itself.
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, object : EmvCardInsertRemoveProcessor {
        override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) =
          smartPaymentFlowStarter.navigateForSmartPaymentResult(
              smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo)
          )

        // A removal returns Unit and changes nothing.
        override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
      })
      // A tap delivers the reader and its authorization data together; both go into the
      // contactless result, which is then navigated the same way as an insert.
      nfcProcessor.registerNfcAuthDelegate(scope) { authData ->
        smartPaymentFlowStarter.navigateForSmartPaymentResult(
            smartPaymentFlowStarter.getContinueContactlessTenderMaybeAfterErrorResult(
                authData.cardReaderInfo, authData.authorizationData
            )
        )
      }
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      // The action bar's back button and the device back key both end in onBackPressed.
      view.setActionBarConfig(tenderScopeRunner.buildTenderActionBarConfig(false) { onBackPressed() })
      // A chip or contactless reader ready for payment can take the card; else only a swipe can.
      view.setMessage(
          if (cardReaderHubUtils.isPaymentReadySmartReaderConnected) R.string.pay_card_cnp_disabled_insert_tap
          else R.string.pay_card_cnp_disabled_swipe
      )
    }

    /**
     * Always returns true after goBack, so the back press is consumed here and nothing further up
     * handles it.
     */
    fun onBackPressed(): Boolean {
      tenderScopeRunner.goBack()
      return true
    }
  }
}
