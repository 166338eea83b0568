package com.squareup.checkoutflow.core.error

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/** The order payment that failed, as the error screen's action bar shows it, and the error. */
data class OrderErrorWorkflowProps(
  val tenderedAmount: Money,
  val tipSelection: TipSelection,
  val autoGratuity: AutoGratuity,
  val buyerLocale: Locale,
  val countryCode: CountryCode,
  val glyphTitle: TextModel<String>,
  val glyphMessage: TextModel<String>,
  val action: ErrorAction
)
