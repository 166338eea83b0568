package com.squareup.crm.settings.customersignup

import com.squareup.crm.settings.customersignup.errors.ServerErrorDialogFactory
import com.squareup.crm.settings.customersignup.errors.ServerErrorDialogScreen
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

/**
 * Builds the views for the customer signup screen and [ServerErrorDialogScreen].
 */
internal class RealCustomerSignupViewBuilder @Inject constructor(
  customerSignupLayoutRunnerFactory: CustomerSignupLayoutRunner.Factory,
) : AbstractPosViewBuilder(
  CustomerSignupLayoutRunner.Binding(customerSignupLayoutRunnerFactory),
  AbstractPosViewBuilder.bindDialog(ServerErrorDialogScreen::class, ::ServerErrorDialogFactory)
), CustomerSignupViewBuilder
