package com.squareup.ui.tender

import android.os.Bundle
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.util.Device
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * Offers a gift card scanned or keyed in (when the account takes gift cards) and, when the
 * transaction's customer has gift cards on file, one of those.
 */
class GiftCardSelectPresenter @Inject constructor(
  private val settings: AccountStatusSettings,
  private val transaction: Transaction,
  private val device: Device,
  private val tenderScopeRunner: TenderScopeRunner
) : ViewPresenter<GiftCardSelectView>() {

  override fun onLoad(savedInstanceState: Bundle?) {
    // On a tablet the screen sits over the tender options and closes with an X.
    view.setActionBarConfig(tenderScopeRunner.buildTenderActionBarConfig(!device.isPhone) { onBackPressed() })
    view.showScanOrEnter(settings.giftCardSettings.canUseGiftCards())
    view.showOnFile(transaction.hasCustomer() && !transaction.customerGiftCardInstrumentDetails.isNullOrEmpty())
  }

  fun onScanOrEnterClicked() = tenderScopeRunner.onScanOrEnterGiftCardClicked()

  fun onOnFileClicked() = tenderScopeRunner.onGiftCardOnFileSelected()

  fun onBackPressed(): Boolean {
    tenderScopeRunner.goBack()
    return true
  }
}
