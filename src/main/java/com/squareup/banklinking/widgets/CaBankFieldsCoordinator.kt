/*
 * Builds the Canadian bank-account form from three edit fields: institution, transit and account
 * number. attach binds the fields, registers each with the base coordinator's change tracking, and
 * then subscribes to the per-field change streams. Institution and transit values are each checked
 * on their own. The account number is checked together with the latest institution value. Each
 * institution change also resets the account field's maximum length. getField and setField map
 * field types onto the bound views, and emptyField passes all three fields to getEmptyView.
 */
package com.squareup.banklinking.widgets

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.CountryCode
import com.squareup.banklinking.InstitutionNumberUtil
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ACCOUNT
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.INSTITUTION
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.TRANSIT
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult.Failure
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult.NotApplicable
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult.Success
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import com.squareup.util.getEmptyView
import com.squareup.util.rx2.Observables
import com.squareup.util.value

internal class CaBankFieldsCoordinator :
  BankFieldsCoordinator(R.layout.bank_account_fields_ca) {
  private lateinit var institutionField: EditText
  private lateinit var transitField: EditText
  private lateinit var accountField: EditText

  override fun attach(view: View) {
    super.attach(view)
    // Must run before any registerFieldChange call, because the lateinit fields throw
    // UninitializedPropertyAccessException if they are read before assignment.
    bindViews(view)
    registerFieldChange(institutionField, FieldType.INSTITUTION)
    registerFieldChange(transitField, FieldType.TRANSIT)
    registerFieldChange(accountField, FieldType.ACCOUNT)
    // The account length limit depends on the institution, so each institution change recomputes
    // it; setMaxLength re-sets the text, which lets the new filter cut down an account number that
    // is already too long.
    fieldChanged(FieldType.INSTITUTION) { number ->
      accountField.setMaxLength(InstitutionNumberUtil.accountNumberMaxLength(number))
    }

    // Validate institutionField contents.
    val institutionNumber = fieldChanged(FieldType.INSTITUTION)
        .map {
          // A blank field maps to NotApplicable, so an untouched field is not marked as an error;
          // for example, "" gives NotApplicable, while any non-blank value must pass the Canadian
          // primary institution check.
          when {
            it.isBlank() -> NotApplicable
            InstitutionNumberUtil.isPrimaryInstitutionNumber(CountryCode.CA, it) -> Success
            else -> Failure
          }
        }
    observeValidation(institutionNumber, institutionField)

    // Validate transitField contents.
    val transitNumber = fieldChanged(FieldType.TRANSIT)
        .map {
          // Same rule as the institution field, but non-blank transit values go through the
          // secondary institution check.
          when {
            it.isBlank() -> NotApplicable
            InstitutionNumberUtil.isSecondaryInstitutionNumber(CountryCode.CA, it) -> Success
            else -> Failure
          }
        }
    observeValidation(transitNumber, transitField)

    // Validate accountField contents.
    val account = Observables.combineLatest(
        fieldChanged(FieldType.INSTITUTION), fieldChanged(FieldType.ACCOUNT)
    ) { institution, account -> validateAccountNumber(institution, account) }
    observeValidation(account, accountField)
  }

  override fun emptyField(): View {
    return getEmptyView(institutionField, transitField, accountField)
  }

  override fun getField(fieldType: FieldType): String {
    // Field types that this Canadian layout lacks (such as ROUTING) read as an empty string.
    return when (fieldType) {
      INSTITUTION -> institutionField.value
      TRANSIT -> transitField.value
      ACCOUNT -> accountField.value
      else -> ""
    }
  }

  override fun setField(
    fieldType: FieldType,
    fieldText: String
  ) {
    // Field types without a matching view here are ignored.
    when (fieldType) {
      INSTITUTION -> institutionField.setText(fieldText)
      TRANSIT -> transitField.setText(fieldText)
      ACCOUNT -> accountField.setText(fieldText)
      else -> {}
    }
  }

  private fun bindViews(view: View) {
    institutionField = view.findById(R.id.institution_number_field)
    transitField = view.findById(R.id.transit_number_field)
    accountField = view.findById(R.id.account_number_field)
  }

  // Swaps any existing length filter for one with the new limit and re-sets the text so it applies.
  private fun TextView.setMaxLength(maxLength: Int) {
    // An old LengthFilter left in place would still apply its own limit, so the stricter of the
    // two would win.
    filters = filters.filterNot { it is InputFilter.LengthFilter }
        .plus(InputFilter.LengthFilter(maxLength))
        .toTypedArray()
    text = text
  }
}
