/*
 * Defines the contract for the create or edit customer flow. showFirstScreen starts it, and
 * results and emitResult carry Result values to subscribers. Type ties each flow to the permission
 * it needs. Extension functions turn a ContactValidationType into its ordinal and back, with -1
 * standing for null.
 */
package com.squareup.ui.crm.edit

import com.squareup.analytics.Analytics
import com.squareup.permissions.Permission
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import shadow.mortar.Scoped

interface UpdateCustomerFlow : Scoped {
  fun showFirstScreen(
    parentKey: RegisterTreeKey,
    updateCustomerResultKey: UpdateCustomerResultKey,
    type: Type,
    contactValidationType: ContactValidationType,
    crmScopeType: CrmScopeType?,
    baseContact: Contact?,
    bypassPermissionCheck: Boolean = false,
    eventLogger: UpdateCustomerEventLogger = UpdateCustomerNoOpEventLogger
  )

  data class Result(
    val type: Type,
    val contact: Contact?,
    val updateCustomerResultKey: UpdateCustomerResultKey
  )

  fun results(): Observable<Result>
  fun emitResult(result: Result)

  enum class UpdateCustomerResultKey {
    ADD_TO_SALE, CHOOSE_CUSTOMER, CREATE_FOR_INVOICE, CUSTOMERS_APPLET, EDIT_ESTIMATE, ORDER_ENTRY, VIEW_CUSTOMER
  }

  enum class Type(
    val requiredPermission: Permission
  ) {
    CREATE(Permission.CUSTOMER_CREATE), EDIT(Permission.CUSTOMER_UPDATE)
  }

  enum class ContactValidationType {
    /**
     * The extension functions rely on these ordinals (REQUIRE_AT_LEAST_ONE_FIELD is 0,
     * REQUIRE_FIRST_LAST_EMAIL is 1), so reordering changes stored values.
     */
    REQUIRE_AT_LEAST_ONE_FIELD, REQUIRE_FIRST_LAST_EMAIL, REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
  }

  companion object {
    val UpdateCustomerNoOpEventLogger: UpdateCustomerEventLogger = object : UpdateCustomerEventLogger {
      override fun logEvents(analytics: Analytics) {
      }
    }
  }
}

/**
 * Returns the ordinal of this [ContactValidationType].
 * If called with null, this returns -1.
 */
fun ContactValidationType?.toInt(): Int {
  return this?.ordinal ?: -1
}

/**
 * Returns the [ContactValidationType] with this ordinal.
 * If called with an int less than 0, this returns null.
 */
fun Int.toContactValidationType(): ContactValidationType? {
  // An index of 3 or more throws ArrayIndexOutOfBoundsException.
  return if (this >= 0) ContactValidationType.values()[this] else null
}
