/*
 * Scoped store that exposes the current customer as a Flow, set from a Contact or cleared by
 * callers.
 */
package com.squareup.checkout.v2.data.customer

import com.squareup.checkout.v2.data.customer.model.CustomerData
import com.squareup.protos.client.rolodex.Contact
import kotlinx.coroutines.flow.Flow
import shadow.mortar.Scoped

interface CustomerDataStore : Scoped {
  val customerData: Flow<CustomerData>

  fun updateCustomer(contact: Contact)

  fun clearCustomer()
}
