/*
 * Models a contactless FeliCa e-money card payment as a card tender. A Builder collects the card
 * data, brand, display string resource, masked number and terminal id. build() hands the Builder
 * to the constructor, which requires cardData, brand and brandDisplay to be set. The tender
 * reports a contactless FeliCa card method and an R12 payment instrument that wraps the raw card
 * data. On receipts it shows the brand plus the masked number. It declines quick capture, tips and
 * signatures.
 */
package com.squareup.payment.tender

import com.squareup.log.fastcheckout.CheckoutInformationEvent
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import okio.ByteString
import shadow.com.squareup.Card

class EmoneyTender internal constructor(
  builder: Builder
) : BaseCardTender(
    builder
) {
  /**
   * Throws if the builder's cardData is unset, as do brand and brandDisplay below.
   */
  private val cardData: ByteString = builder.cardData!!

  // Read back from the built tender rather than the builder value.
  private var maskedCardNumber: String? = builder.maskedCardNumber
    get() = tender?.method?.card_tender?.card?.felica_masked_card_number
  /**
   * The getter ignores the builder value and reads felica_sprwid from the built tender's card,
   * giving null until a tender with that field exists.
   */
  var terminalId: String? = builder.terminalId
    get() = tender?.method?.card_tender?.card?.felica_sprwid
  val brand: CardTender.Card.FelicaBrand = builder.brand!!
  private val brandDisplay: Int = builder.brandDisplay!!

  class Builder(
    factory: TenderFactory,
    clientId: String
  ) : BaseCardTender.Builder(factory, clientId) {
    var cardData: ByteString? = null
    var maskedCardNumber: String? = null
    var brand: CardTender.Card.FelicaBrand? = null
    var brandDisplay: Int? = null
    var terminalId: String? = null

    override fun build(): EmoneyTender = EmoneyTender(this)
  }

  override fun getMethod(): Tender.Method = Tender.Method.Builder()
      .card_tender(
          CardTender.Builder()
              .card(
                  CardTender.Card.Builder()
                      .entry_method(
                          CardTender.Card.EntryMethod.CONTACTLESS
                      )
                      .felica_brand(brand)
                      .build()
              )
              .build()
      )
      .build()

  override fun getPaymentInstrument(): PaymentInstrument = PaymentInstrument.Builder()
      .card_data(
          CardData.Builder()
              .reader_type(CardData.ReaderType.R12)
              .r12_card(CardData.R12Card(
                  null, cardData
              )
              )
              .build()
      )
      .build()

  override fun getTenderTypeForLogging(): CheckoutInformationEvent.TenderType =
    CheckoutInformationEvent.TenderType.EMONEY

  override fun getCard(): Card = Card.Builder()
      .brand(Card.Brand.FELICA)
      .build()

  /**
   * brandDisplay is a string resource id resolved through res.
   */
  override fun getShortTenderMessage(): String = res.getString(brandDisplay)

  override fun getReceiptTenderName(res: Res): String {
    val brand = when (brand) {
      // Listed FeliCa brands get their own receipt label; any other brand falls back to the base
      // card name.
      CardTender.Card.FelicaBrand.FELICA_QP ->
        res.getString(R.string.receipt_tender_felica_qp)
      CardTender.Card.FelicaBrand.FELICA_ID ->
        res.getString(R.string.receipt_tender_felica_id)
      CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION ->
        res.getString(R.string.receipt_tender_felica_suica)
      else ->
        super.getReceiptTenderName(res)
    }

    // For FELICA_QP this gives the QP label, a space, then the masked number read from the built
    // tender.
    return "$brand $maskedCardNumber"
  }

  override fun canQuickCapture(): Boolean = false

  override fun askForTip(): Boolean = false

  override fun supportsPaperSigAndTip(): Boolean = false

  override fun askForSignature(): Boolean = false
}
