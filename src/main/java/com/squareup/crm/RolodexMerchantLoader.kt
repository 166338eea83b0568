package com.squareup.crm

import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import shadow.mortar.Scoped

/** Loads the merchant's directory settings (its attribute schema and counts). */
interface RolodexMerchantLoader : Scoped {
  /** The latest load's result; the first subscriber starts a load if none has run. */
  fun merchant(): Observable<SuccessOrFailure<Merchant?>>

  fun refresh()
}
