/*
 * Connects an e-money checkout to a bill payment: the Factory pairs the injected tender factory
 * and tender editor with one BillPayment, and each processor adds, authorizes, drops or resets
 * e-money tenders on that bill. addTender promotes the card data into a tender and then calls
 * authorizeTender, whose result is pushed onto serverResponses. Because the stream is a
 * PublishRelay, a subscriber attached after a result is emitted does not receive it.
 */
package com.squareup.ui.buyer.emoney

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyAddTenderProcessor
import com.squareup.payment.BillPayment
import com.squareup.payment.TenderInEdit
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import javax.inject.Inject
import okio.ByteString
import okio.ByteString.Companion.toByteString

class BillEmoneyAddTenderProcessor(
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  private val billPayment: BillPayment
) : EmoneyAddTenderProcessor {

  class Factory @Inject constructor(
    private val tenderFactory: TenderFactory,
    private val tenderInEdit: TenderInEdit
  ) {
    fun create(billPayment: BillPayment): EmoneyAddTenderProcessor {
      return BillEmoneyAddTenderProcessor(tenderFactory, tenderInEdit, billPayment)
    }
  }

  private val _serverResponses = PublishRelay.create<SuccessOrFailure<AddTendersResponse>>()
  override val serverResponses: Observable<SuccessOrFailure<AddTendersResponse>> =
      _serverResponses

  override fun addTender(
    cardData: ByteArray,
    amount: Money,
    brand: EmoneyBrand
  ) {
    // The raw card bytes are wrapped as an okio ByteString, and the brand is passed twice: once as
    // the server's FelicaBrand and once as its display name.
    billPayment.promoteEmoneyTender(
        convertCardData(cardData),
        amount,
        getServerEmoneyBrand(brand),
        EmoneyBrandUtil.getDisplayNameForBrand(brand)
    )
    authorizeTender()
  }

  override fun authorizeTender() {
    // The result stream is taken from the bill before authorize() runs, and only after that is it
    // subscribed so each result is relayed; every call adds a new subscription.
    val prepareToAuthorize = billPayment.prepareToAuthorize()
    billPayment.authorize()
    prepareToAuthorize.subscribe { result -> _serverResponses.accept(result) }
  }

  override fun dropTender() {
    billPayment.dropLastAddedTender(false)
  }

  override fun resetTender(amount: Money) {
    val tenderBuilder = tenderFactory.createEmoney()
        .apply { setAmount(amount) }
    // The new e-money tender builder, preset to the given amount, becomes the tender being edited.
    tenderInEdit.editTender(tenderBuilder)
  }

  override fun dropAndResetTender(amount: Money) {
    // This does nothing when the bill has no last-added tender, so no new tender is opened for
    // editing either.
    if (billPayment.hasLastAddedTender()) {
      dropTender()
      resetTender(amount)
    }
  }

  private fun getServerEmoneyBrand(brand: EmoneyBrand): CardTender.Card.FelicaBrand {
    // Suica is matched by type, so any Suica instance maps to FELICA_TRANSPORTATION, while Id and
    // Quicpay are matched by equality.
    return when (brand) {
      is EmoneyBrand.Suica -> CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION
      EmoneyBrand.Id -> CardTender.Card.FelicaBrand.FELICA_ID
      EmoneyBrand.Quicpay -> CardTender.Card.FelicaBrand.FELICA_QP
    }
  }

  private fun convertCardData(cardData: ByteArray): ByteString {
    return cardData.toByteString()
  }
}
