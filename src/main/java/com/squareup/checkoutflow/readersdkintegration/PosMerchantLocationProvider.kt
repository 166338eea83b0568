/*
 * Supplies the merchant location id for reader authorization from the value bound under the
 * MaybeUserToken qualifier. It is contributed as the MerchantLocationProvider binding in activity
 * scope.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.dagger.ActivityScope
import com.squareup.sdk.reader2.authorization.MerchantLocationProvider
import com.squareup.user.MaybeUserToken
import javax.inject.Inject
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
class PosMerchantLocationProvider @Inject constructor(
  @MaybeUserToken private val userToken: Provider<String>
) : MerchantLocationProvider {
  /**
   * Reads the provider on every call, so the result reflects the token at call time rather than at
   * construction.
   */
  override fun merchantLocationId(): String? {
    return userToken.get()
  }
}
