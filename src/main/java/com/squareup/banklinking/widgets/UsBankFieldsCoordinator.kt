/*
 * Builds the US bank-account form from a routing field and an account field. attach binds both
 * views and registers them for change tracking. It then passes each new routing value, together
 * with the routing field, to RoutingNumberUtil for validation. The account field gets no per-field
 * check here. getField and setField map field types to the views, and unknown types fall through
 * to the defaults.
 */
package com.squareup.banklinking.widgets

import android.view.View
import android.widget.EditText
import com.squareup.banklinking.RoutingNumberUtil
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ACCOUNT
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ROUTING
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import com.squareup.util.getEmptyView
import com.squareup.util.value

internal class UsBankFieldsCoordinator : BankFieldsCoordinator(R.layout.bank_account_fields_us) {
  private lateinit var routingField: EditText
  private lateinit var accountField: EditText

  override fun attach(view: View) {
    super.attach(view)
    // Must come before registerFieldChange, which reads the lateinit fields and would throw if
    // they were unassigned.
    bindViews(view)
    registerFieldChange(routingField, FieldType.ROUTING)
    registerFieldChange(accountField, FieldType.ACCOUNT)
    fieldChanged(FieldType.ROUTING) { RoutingNumberUtil.validateRoutingNumber(it, routingField) }
  }

  override fun emptyField(): View {
    return getEmptyView(routingField, accountField)
  }

  override fun getField(fieldType: FieldType): String {
    // Types this US layout has no view for, such as INSTITUTION or TRANSIT, return an empty
    // string.
    return when (fieldType) {
      ROUTING -> routingField.value
      ACCOUNT -> accountField.value
      else -> ""
    }
  }

  override fun setField(
    fieldType: FieldType,
    fieldText: String
  ) {
    // Writes to types without a view are silently dropped.
    when (fieldType) {
      ROUTING -> routingField.setText(fieldText)
      ACCOUNT -> accountField.setText(fieldText)
      else -> {}
    }
  }

  private fun bindViews(view: View) {
    routingField = view.findById(R.id.routing_number_field)
    accountField = view.findById(R.id.account_number_field)
  }
}
