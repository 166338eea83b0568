package com.squareup.merchantprofile

import com.squareup.address.Address
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import io.reactivex.Single

/** Reads and saves the business profile on the server. */
interface MerchantProfileUpdater {
  fun getMerchantProfile(): Single<SuccessOrFailure<MerchantProfileResponse>>

  /** Saves [snapshot] while the seller waits, retrying a failure a couple of times. */
  fun updateProfileInForeground(
    snapshot: MerchantProfileSnapshot
  ): Single<SuccessOrFailure<MerchantProfileResponse>>

  /** Saves [snapshot] in the background: a final failure is told in a notification. */
  fun updateProfile(snapshot: MerchantProfileSnapshot): Single<SuccessOrFailure<MerchantProfileResponse>>

  fun updateBusinessAddress(
    mobileBusiness: Boolean,
    address: Address
  ): Single<SuccessOrFailure<MerchantProfileResponse>>

  /** [updateBusinessAddress], its answer handed to [action] while the updater's scope lives. */
  fun updateBusinessAddressAndSubscribe(
    mobileBusiness: Boolean,
    address: Address,
    action: (SuccessOrFailure<MerchantProfileResponse>) -> Unit
  )
}
