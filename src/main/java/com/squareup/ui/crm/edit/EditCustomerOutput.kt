/*
 * Holds the result a customer-edit flow emits: either a saved Contact or a cancel. Both carry the
 * flow type and the result key, so a receiver can route the outcome without knowing which case it
 * got, and the internal constructors keep creation inside this module.
 */
package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.Contact

public sealed class EditCustomerOutput {
  public abstract val type: UpdateCustomerFlow.Type
  public abstract val updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey

  public data class EditCustomerSaved internal constructor(
    override val type: UpdateCustomerFlow.Type,
    override val updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey,
    val contact: Contact
  ) : EditCustomerOutput()

  public data class EditCustomerCanceled internal constructor(
    override val type: UpdateCustomerFlow.Type,
    override val updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey
  ) : EditCustomerOutput()
}
