/*
 * Loads the merchant and the customer signup settings as one paired result for a workflow. Each
 * value comes from the instance already held when that is not null, and otherwise from its
 * loader's stream. Zipping the two streams pairs their results in order.
 */
package com.squareup.crm.settings.customersignup

import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.crm.settings.customersignup.persistence.CustomerSignUpSettingsLoader
import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.rx2.Observables
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

import org.reactivestreams.Publisher

class CustomerSignupLoadingWorker(
  private val defaultMerchantLoader: RolodexMerchantLoader,
  private val alreadyLoadedMerchant: Merchant?,
  private val defaultSettingsLoader: CustomerSignUpSettingsLoader,
  private val alreadyLoadedSettings: CustomerSignupSettings?
) : PublisherWorker<Pair<SuccessOrFailure<Merchant?>, SuccessOrFailure<CustomerSignupSettings>>>() {

  override fun runPublisher():
    Publisher<Pair<SuccessOrFailure<Merchant?>, SuccessOrFailure<CustomerSignupSettings>>> {

    // A held merchant becomes a single success and skips the loader, while null falls back to
    // merchant().
    val merchantLoader: Observable<SuccessOrFailure<Merchant?>> = alreadyLoadedMerchant
        ?.let { merchant ->
          Observable.just(SuccessOrFailure.HandleSuccess(merchant))
        }
        ?: defaultMerchantLoader.merchant()

    val settingsLoader: Observable<SuccessOrFailure<CustomerSignupSettings>> = alreadyLoadedSettings
        ?.let { settings -> Observable.just(SuccessOrFailure.HandleSuccess(settings)) }
        ?: defaultSettingsLoader.settings()

    // Zip emits only once both sides have a result, so two held values give exactly one pair.
    return Observables.zip(
        merchantLoader,
        settingsLoader
    ) { merchantLoaderResult, settingsLoaderResult ->
      Pair(merchantLoaderResult, settingsLoaderResult)
    }
        .toFlowable(BackpressureStrategy.BUFFER)
  }

  /**
   * Any other instance counts as the same work, so a load that is already running continues even
   * if the new worker holds different values.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker is CustomerSignupLoadingWorker
}
