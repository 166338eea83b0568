package com.squareup.ui.crm.edit

import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * A row of the edit-customer screen, for one attribute of the customer; [key] is the attribute's
 * schema key, which also gives the row its stable id.
 */
sealed class EditCustomerRow {
  abstract val key: String

  data class BooleanRow(
    override val key: String,
    val title: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit
  ) : EditCustomerRow()

  data class EmailRow(
    override val key: String,
    val title: String,
    val email: WorkflowEditableText
  ) : EditCustomerRow()

  /** Two name fields, in the merchant country's order. */
  data class NameRow(
    override val key: String,
    val firstInputTitle: String,
    val firstInputValue: WorkflowEditableText,
    val secondInputTitle: String,
    val secondInputValue: WorkflowEditableText
  ) : EditCustomerRow()

  data class TextRow(
    override val key: String,
    val title: String,
    val maxLength: Int,
    val value: WorkflowEditableText
  ) : EditCustomerRow()

  data class CustomTextRow(
    override val key: String,
    val title: String,
    val maxLength: Int,
    val value: WorkflowEditableText
  ) : EditCustomerRow()

  data class NumberRow(
    override val key: String,
    val title: String,
    val value: WorkflowEditableText
  ) : EditCustomerRow()

  /** The [selected] values of a list attribute; a tap opens the list. */
  data class EnumRow(
    override val key: String,
    val title: String,
    val selected: List<String>,
    val onClick: () -> Unit
  ) : EditCustomerRow()

  /** The names of the customer's [groups]; a tap opens the groups to choose from. */
  data class GroupsRow(
    override val key: String,
    val title: String,
    val groups: List<String>,
    val onClick: () -> Unit
  ) : EditCustomerRow()

  /** An address editor, shown from its child [rendering]. */
  data class AddressRow(
    override val key: String,
    val title: String,
    val rendering: Any
  ) : EditCustomerRow()

  /** A formatted [date]; a tap opens the date picker. */
  data class DateRow(
    override val key: String,
    val title: String,
    val date: String,
    val onClick: () -> Unit
  ) : EditCustomerRow()

  /** A phone editor, shown from its child [rendering]. */
  data class PhoneRow(
    override val key: String,
    val title: String,
    val rendering: Any
  ) : EditCustomerRow()

  /** A button that fills the customer in from the device's contacts. */
  data class ContactBookRow(
    override val key: String,
    val label: String,
    val onClick: () -> Unit
  ) : EditCustomerRow()
}
