package com.squareup.transactionhistory

/** The kind of FeliCa e-money a tender was paid with. */
enum class FelicaBrand {
  FELICA_TRANSPORTATION,
  FELICA_ID,
  FELICA_QP
}
