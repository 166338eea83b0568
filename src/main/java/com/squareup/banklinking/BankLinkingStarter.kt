package com.squareup.banklinking

import io.reactivex.Observable

/** Decides how the seller can link a bank account. */
interface BankLinkingStarter {
  /** The way bank linking is offered now, and each change of it. */
  fun variant(): Observable<Variant>

  enum class Variant {
    /** Bank linking is not offered. */
    NONE,
    /** In the app, through the link bank account flow. */
    NATIVE,
    /** On the seller's dashboard on the web. */
    WEB
  }
}
