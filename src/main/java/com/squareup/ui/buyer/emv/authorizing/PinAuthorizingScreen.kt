/*
 * Defines the screen shown after the buyer enters a PIN on a chip payment, together with its
 * presenter for the shared progress view. On load the presenter sets the title and the buyer's
 * total, hides cancel, and cancels payments on all contactless readers. It asks the runner to
 * authorize only when the tender in edit is a smart-card tender that already holds auth data. The
 * parcel holds only the EMV scope.
 */
package com.squareup.ui.buyer.emv.authorizing

import android.os.Bundle
import android.os.Parcel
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

/**
 * The buyer entered the PIN: the reader checks it and then asks for authorization, which the
 * runner takes to the server. A card whose data is already here goes to the server at once.
 */
@RequiresBuyerInteraction
@WithComponent(PinAuthorizingScreen.Component::class)
class PinAuthorizingScreen(emvPath: EmvScope) : InEmvScope(emvPath), LayoutScreen {
  /**
   * The progress layout is the one EmvAuthorizingScreen also uses.
   */
  override fun screenLayout() = R.layout.emv_progress_view

  /**
   * Only the scope is written, and CREATOR reads back that one parcelable.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(emvPath, flags)
  }

  @Subcomponent
  interface Component : EmvProgressView.Component

  class Presenter @Inject constructor(
    private val runner: EmvScope.Runner,
    private val nfcProcessor: NfcProcessor,
    private val tenderInEdit: TenderInEdit,
    private val buyerAmountTextProvider: BuyerAmountTextProvider
  ) : EmvProgressPresenter() {
    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      // If no view is attached, the method returns before anything else, including the authorize
      // check.
      val view = view ?: return
      view.setTitle(R.string.emv_authorizing)
      view.setAmount(buyerAmountTextProvider.getFormattedTotalAmount())
      view.setCancelVisible(false)
      // Contactless payments are canceled before the authorize check, on both branches.
      nfcProcessor.cancelPaymentOnAllContactlessReaders()
      // The && short-circuits, so requireSmartCardTender() is reached only when isSmartCardTender
      // holds. With any other tender, or one without auth data, nothing is sent from here.
      if (tenderInEdit.isSmartCardTender && tenderInEdit.requireSmartCardTender().hasAuthData()) runner.authorize()
    }

    /**
     * The button was hidden on load, so this runs only if something shows it again.
     */
    override fun onCancelClicked() = runner.cancelPayment()
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PinAuthorizingScreen(parcel.readParcelable(EmvScope::class.java.classLoader)!!)
    }
  }
}
