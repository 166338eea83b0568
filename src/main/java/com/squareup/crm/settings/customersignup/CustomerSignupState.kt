package com.squareup.crm.settings.customersignup

import android.os.Parcelable
import com.squareup.crm.models.customersignup.CustomerSignupFields
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.protos.client.rolodex.Merchant
import kotlinx.parcelize.Parcelize

/**
 * Represents the state of data loads and user editing.
 */
internal sealed class CustomerSignupState : Parcelable {
  /**
   * While resources are loading, keeping whatever has already been loaded.
   */
  @Parcelize
  internal data class Loading constructor(
    val shouldRefreshMerchantLoader: Boolean = false,
    val alreadyLoadedMerchant: Merchant? = null,
    val alreadyLoadedSettings: CustomerSignupSettings? = null
  ) : CustomerSignupState()

  /**
   * While resources are loaded and we're allowing user to change settings
   */
  @Parcelize
  internal data class Editing constructor(
    val settings: CustomerSignupSettings,
    val fields: CustomerSignupFields
  ) : CustomerSignupState()

  /**
   * When loading failed on the server, keeping whatever was loaded successfully.
   */
  @Parcelize
  internal data class ServerErrorWhileLoading(
    val successfullyLoadedMerchant: Merchant?,
    val succesfullyLoadedSettings: CustomerSignupSettings?,
    val isRetryable: Boolean
  ) : CustomerSignupState()
}
