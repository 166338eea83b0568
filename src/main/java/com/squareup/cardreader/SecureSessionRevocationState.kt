/*
 * Holds the latest secure session revocation as one instance per AppScope, behind synchronized
 * accessors. setRevoked sets isRevoked to true and overwrites the reasons; nothing here sets it
 * back to false. NoopRevocationState ignores setRevoked, so its isRevoked always stays false.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import javax.inject.Inject

/**
 * Singleton that stores the secure session revocation event as state.
 */
@SingleIn(AppScope::class)
open class SecureSessionRevocationState @Inject constructor() {
   class NoopRevocationState : SecureSessionRevocationState() {
      @Synchronized override fun setRevoked(
         reasonTitle: String?,
         reasonDescription: String?,
         uxHint: CrSecureSessionUxHint?
      ) {
         // Does nothing
      }
   }

   /**
    * The setters are private, so setRevoked is the only way to change these four fields.
    */
   @get:Synchronized var isRevoked: Boolean = false
      private set
   @get:Synchronized var reasonTitle: String? = null
      private set
   @get:Synchronized var reasonDescription: String? = null
      private set
   @get:Synchronized var uxHint: CrSecureSessionUxHint? = null
      private set

   @Synchronized open fun setRevoked(
      reasonTitle: String?,
      reasonDescription: String?,
      uxHint: CrSecureSessionUxHint?
   ) {
      isRevoked = true
      this.reasonTitle = reasonTitle
      this.reasonDescription = reasonDescription
      this.uxHint = uxHint
   }
}
