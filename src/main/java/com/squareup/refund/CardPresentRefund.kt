package com.squareup.refund

import com.squareup.protos.common.Money
import io.reactivex.Single

/** Asks the readers for the card a refund goes back to. */
interface CardPresentRefund {
  /**
   * Starts a refund of [refundMoney] on every contactless reader; the first answer ends it (and
   * so does disposing).
   */
  fun requestContactlessRefund(refundMoney: Money): Single<ReaderResult>
}
