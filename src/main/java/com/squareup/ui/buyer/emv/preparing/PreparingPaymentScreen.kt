/*
 * Defines the EMV screen shown while a chip payment starts. It lays out an EMV progress view,
 * parcels only its EMV scope path, and supplies a presenter. When the view loads, the presenter
 * shows the total and ends contactless payments on all readers. It then picks the title by whether
 * the dip payment has started, starts the payment on the active reader if it has not, and tells
 * the EMV runner the screen is shown. Cancel goes to the runner.
 */
package com.squareup.ui.buyer.emv.preparing

import android.os.Bundle
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.NfcProcessor
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.ui.buyer.emv.EmvPaymentStarter
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import com.squareup.ui.buyer.emv.progress.EmvProgressPresenter
import com.squareup.ui.buyer.emv.progress.EmvProgressView
import dagger.Subcomponent
import javax.inject.Inject

/**
 * The chip payment is starting on the reader: the buyer is asked to insert the card, then waits
 * while the reader reads it, until the reader asks for authorization.
 */
@RequiresBuyerInteraction
@WithComponent(PreparingPaymentScreen.Component::class)
class PreparingPaymentScreen(emvPath: EmvScope) : InEmvScope(emvPath), LayoutScreen {
  override fun screenLayout() = R.layout.emv_progress_view

  override fun doWriteToParcel(dest: android.os.Parcel, flags: Int) {
    dest.writeParcelable(emvPath, flags)
  }

  @Subcomponent
  interface Component : EmvProgressView.Component

  class Presenter @Inject constructor(
    private val nfcProcessor: NfcProcessor,
    private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo,
    private val emvPaymentStarter: EmvPaymentStarter,
    private val runner: EmvScope.Runner,
    private val buyerAmountTextProvider: BuyerAmountTextProvider
  ) : EmvProgressPresenter() {
    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      // With no view, nothing below runs, so neither the payment start nor the runner's notice
      // happens.
      val view = view ?: return
      view.setAmount(buyerAmountTextProvider.getFormattedTotalAmount())
      // The card is read on this reader only: taps on the others end.
      nfcProcessor.cancelPaymentOnAllContactlessReaders()
      val started = nameFetchInfo.isDipPaymentStarted
      view.setTitle(if (started) R.string.emv_preparing_payment else R.string.emv_must_dip_title)
      // A dip payment already under way is left alone and only gets the preparing title.
      if (!started) emvPaymentStarter.startPaymentOnActiveReader()
      runner.onPreparingPaymentShown()
    }

    override fun onCancelClicked() = runner.cancelPayment()
  }

  companion object {
    /**
     * Reads back the one value that doWriteToParcel wrote; a null scope path throws here.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PreparingPaymentScreen(parcel.readParcelable(EmvScope::class.java.classLoader)!!)
    }
  }
}
