package com.squareup.crm.settings.emailcollection

import io.reactivex.Observable

/** Whether buyers are asked for their email address after a payment. */
interface EmailCollectionSettings {
  fun isEmailCollectionAllowed(): Boolean

  fun isEmailCollectionEnabled(): Boolean

  fun setEmailCollectionEnabled(enabled: Boolean)

  fun emailCollectionAllowed(): Observable<Boolean>

  fun emailCollectionEnabled(): Observable<Boolean>
}
