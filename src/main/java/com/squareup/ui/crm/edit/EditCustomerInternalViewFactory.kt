package com.squareup.ui.crm.edit

import com.squareup.crm.workflow.ErrorDialogFactory
import com.squareup.ui.crm.edit.contactbook.ContactBookLayoutRunner
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneLayoutRunner
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

/**
 * View builder for the edit customer layout runners.
 */
public class EditCustomerInternalViewFactory @Inject constructor(
  editCustomerLayoutRunnerFactory: EditCustomerLayoutRunner.Factory,
  contactBookLayoutFactory: ContactBookLayoutRunner.Factory
) : AbstractPosViewBuilder(
    EditCustomerLayoutRunner.Binding(editCustomerLayoutRunnerFactory),
    ContactBookLayoutRunner.Binding(contactBookLayoutFactory),
    EditCustomerPhoneLayoutRunner,
    ErrorDialogFactory
)
