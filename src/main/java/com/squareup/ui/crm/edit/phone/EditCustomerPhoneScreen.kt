package com.squareup.ui.crm.edit.phone

import com.squareup.CountryCode
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.text.WorkflowEditableText

/** The phone field shown in its row: the country (tap to change it) and the number. */
data class EditCustomerPhoneScreen(
  val countryCode: CountryCode,
  val phone: WorkflowEditableText,
  val onCountryClicked: () -> Unit
) : LayerRendering

/** [body] goes in the row; [dialog], the country picker, is set while a country is being chosen. */
data class EditCustomerPhoneRendering(
  val body: EditCustomerPhoneScreen,
  val dialog: Screen<*, *>?
)
