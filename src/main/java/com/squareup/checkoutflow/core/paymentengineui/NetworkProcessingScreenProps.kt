package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.CountryCode
import com.squareup.checkoutflow.core.networkprocessing.NetworkProcessingState
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

data class NetworkProcessingScreenProps(
  val networkProcessingData: NetworkProcessingState<*>,
  val networkProcessingScreenData: NetworkProcessingScreenData
)

/** What the status screen says of the payment, in the buyer's language. */
data class NetworkProcessingScreenData(
  val buyerLocale: Locale,
  val tenderedAmount: Money,
  val tipSelection: TipSelection,
  val autoGratuity: AutoGratuity,
  val countryCode: CountryCode,
  /** The glyph's text while the payment is processing, and once it is done. */
  val processingText: GlyphText,
  val completeText: GlyphText
) {
  data class GlyphText(
    val title: TextModel<CharSequence>,
    val message: TextModel<CharSequence>?
  )
}
