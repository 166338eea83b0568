/*
 * Pairs customer information with whether it is being created or edited.
 */
package com.squareup.crm.models.customer

import com.squareup.comms.protos.common.CustomerInformation

data class CustomerInfoWithState(
  val customerInformation: CustomerInformation,
  val state: State,
) {

  enum class State {
    CREATING,
    EDITING
  }
}
