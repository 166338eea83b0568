package com.squareup.papersignature

import javax.inject.Scope

/** Paper-signature tipping: tips the buyer writes on the printed receipt, added later by the seller. */
object PaperSignature {
  /** What the screens of the transaction history share about paper-signature tips. */
  @Scope
  @Retention(AnnotationRetention.RUNTIME)
  annotation class SharedScope
}
