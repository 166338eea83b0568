package com.squareup.checkoutflow.emoney

import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_DIFFERENT_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.protos.common.Money

/** The error shown for a message the reader asked to display, with the card balance it sent. */
internal fun CrsTmnMessage.readerMessage(brand: EmoneyBrand, balance: Money?): EmoneyErrorMessage =
  when (this) {
    TMN_MSG_RETAP_WAITING -> EmoneyErrorMessage.ReaderMessage.RetapWaiting
    TMN_MSG_DIFFERENT_CARD -> EmoneyErrorMessage.ReaderMessage.DifferentCard()
    TMN_MSG_INSUFFICIENT_BALANCE -> EmoneyErrorMessage.CurrentBalanceMessage(balance, fromMiryo = false)
    else -> EmoneyErrorMessage.GenericMessage
  }
