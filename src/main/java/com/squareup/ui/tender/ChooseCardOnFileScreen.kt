/*
 * Its key holds a CardType, written to a parcel as its ordinal and read back by CREATOR. The
 * Presenter takes the key from its scope on entry. On load it builds the title from the customer's
 * name, shows the keyed-in fees message only for ALL, and hands the card list to the view, which
 * turns it into rows. A tap on a row comes back to onCardClicked, which needs the CARD_ON_FILE
 * permission before moving to the confirmation screen.
 */
package com.squareup.ui.tender

import android.os.Bundle
import android.os.Parcel
import com.squareup.card.ExpirationHelper
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.ui.LinkSpanDataTextModel
import com.squareup.ui.WithComponent
import com.squareup.util.Res
import dagger.Subcomponent
import java.util.Locale
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Lists the cards the transaction's customer keeps on file, of [cardType]; the one the seller picks
 * is charged once confirmed. Expired cards show, but can't be picked.
 */
@FullSheet
@WithComponent(ChooseCardOnFileScreen.Component::class)
class ChooseCardOnFileScreen private constructor(@JvmField val cardType: CardType) : InTenderScope(), LayoutScreen {
  /**
   * Parceled by ordinal, so the constants have to keep this order for saved screens to restore
   * correctly.
   */
  enum class CardType { ALL, GIFT_CARD }

  override fun screenLayout(): Int = R.layout.choose_card_on_file_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeInt(cardType.ordinal)

  @Subcomponent
  interface Component {
    fun inject(view: ChooseCardOnFileRowView)

    fun inject(view: ChooseCardOnFileView)
  }

  class Presenter @Inject constructor(
    private val res: Res,
    private val flow: Flow,
    private val transaction: Transaction,
    private val locale: Locale,
    private val expirationHelper: ExpirationHelper,
    private val permissionEnforcer: EmployeePermissionEnforcer,
    private val cnpFeesMessageHelper: CnpFeesMessageHelper,
    private val tenderScopeRunner: TenderScopeRunner
  ) : ViewPresenter<ChooseCardOnFileView>() {
    /**
     * Set in onEnterScope; reading cards before that throws, because the property is lateinit.
     */
    private lateinit var screen: ChooseCardOnFileScreen

    /** The customer's cards of the screen's type, in the order the customer keeps them. */
    val cards: List<InstrumentDetails>
      get() = when (screen.cardType) {
        // Whichever list the transaction returns, orEmpty turns a null into an empty list, and the
        // view then shows no rows.
        CardType.GIFT_CARD -> transaction.customerGiftCardInstrumentDetails
        CardType.ALL -> transaction.customerInstrumentDetails
      }.orEmpty()

    override fun onEnterScope(scope: MortarScope) {
      screen = ContainerTreeKey.get(scope)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      // The name is upper-cased with the injected locale, so case rules follow that locale.
      val title = res.phrase(R.string.choose_card_on_file_title)
          .put("name", transaction.customerDisplayNameOrBlank.uppercase(locale))
          .format()
      view.setActionBarConfig(tenderScopeRunner.buildTenderActionBarConfig(title, false) { onBackPressed() })
      // Only cards keyed in earlier pay here, at the keyed-in rate; gift cards have no such fee.
      view.setFeesMessage(
          if (screen.cardType == CardType.ALL) LinkSpanDataTextModel(cnpFeesMessageHelper.manuallyEnteredCreditCardMessageData())
          else null
      )
      // cards is read fresh on each load, so a change of customer shows up the next time the view
      // is taken.
      view.setCards(cards)
    }

    fun isExpired(card: InstrumentDetails): Boolean =
      expirationHelper.isExpired(card.display_details.brand, card.display_details.expiry)

    /**
     * The expiry check repeats here because rows stay clickable for expired cards. The
     * confirmation screen, keyed by the card's instrument token, is set only from the permission
     * callback's success.
     */
    fun onCardClicked(card: InstrumentDetails) {
      if (isExpired(card)) return
      permissionEnforcer.runWhenAccessGranted(Permission.CARD_ON_FILE, object : EmployeePermissionEnforcer.When() {
        override fun success() = flow.set(ChooseCardOnFileConfirmationScreen(card.instrument_token))
      })
    }

    /**
     * Returning true marks the back press as handled; the tender scope runner does the navigating.
     */
    fun onBackPressed(): Boolean {
      tenderScopeRunner.goBack()
      return true
    }
  }

  companion object {
    /**
     * The public factory for the private constructor.
     */
    @JvmStatic fun forCustomerInTransaction(cardType: CardType) = ChooseCardOnFileScreen(cardType)

    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      ChooseCardOnFileScreen(CardType.values()[parcel.readInt()])
    }
  }
}
