package com.squareup.transactionhistory

/** What the history tells of a tender: how it was paid and, for a card, which and how read. */
data class TenderInfo(
  val tenderType: TenderType,
  val cardBrand: CardBrand? = null,
  val felicaBrand: FelicaBrand? = null,
  val entryMethod: CardEntryMethod? = null
)
