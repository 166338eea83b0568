package com.squareup.ui.buyer.emv.authorizing

import android.os.Bundle
import android.os.Parcel
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.payment.TenderInEdit
import com.squareup.sdk.reader.api.R
import com.squareup.ui.NfcProcessor
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import com.squareup.ui.buyer.emv.progress.EmvProgressPresenter
import com.squareup.ui.buyer.emv.progress.EmvProgressView
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * The chip card's tender is with the server. With [authorizeOnArrival] it is sent as the screen
 * shows (the card's data is here); otherwise it goes once the reader asks (after a PIN, say).
 */
@RequiresBuyerInteraction
@WithComponent(EmvAuthorizingScreen.Component::class)
class EmvAuthorizingScreen(
  emvPath: EmvScope,
  @JvmField val authorizeOnArrival: Boolean
) : InEmvScope(emvPath), LayoutScreen {
  override fun screenLayout() = R.layout.emv_progress_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(emvPath, flags)
    dest.writeInt(if (authorizeOnArrival) 1 else 0)
  }

  @Subcomponent
  interface Component : EmvProgressView.Component

  class Presenter @Inject constructor(
    private val runner: EmvScope.Runner,
    private val nfcProcessor: NfcProcessor,
    private val tenderInEdit: TenderInEdit,
    private val emvDipScreenHandler: EmvDipScreenHandler,
    private val buyerAmountTextProvider: BuyerAmountTextProvider
  ) : EmvProgressPresenter(), EmvCardInsertRemoveProcessor {
    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)
      // The card stays in for the reader's final answer; taking it out is the reader's to report.
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      val view = view ?: return
      view.setTitle(R.string.emv_authorizing)
      view.setAmount(buyerAmountTextProvider.getFormattedTotalAmount())
      view.setCancelVisible(false)
      nfcProcessor.cancelPaymentOnAllContactlessReaders()
      // Without the card's data yet, the runner authorizes once the reader asks.
      if (ContainerTreeKey.get<EmvAuthorizingScreen>(view.context).authorizeOnArrival) runner.authorize()
    }

    override fun onCancelClicked() = runner.cancelPayment()

    override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

    override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      EmvAuthorizingScreen(parcel.readParcelable(EmvScope::class.java.classLoader)!!, parcel.readInt() == 1)
    }
  }
}
