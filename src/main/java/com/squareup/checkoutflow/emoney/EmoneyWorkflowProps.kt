package com.squareup.checkoutflow.emoney

import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money

/** The amount an e-money payment collects, the account's e-money limits and the brands it takes. */
data class EmoneyWorkflowProps(
  val money: Money,
  val emoneyMin: Money,
  val suicaMax: Money,
  val supportedFelicaBrands: List<FelicaBrand>
)
