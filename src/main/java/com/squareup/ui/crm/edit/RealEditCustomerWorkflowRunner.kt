/*
 * Connects the edit-customer workflow to the POS container. Entering a Mortar scope registers the
 * group loader, pushes each emitted screen stack onto the container after reparenting it into
 * Scope, and leaves the workflow's screens once a result arrives. start stores the first props and
 * launches the workflow. updateCustomerInfo closes the PIP CRM screens and relaunches with the
 * current contact merged with new customer information. It reads the current props back with a
 * cast, so it expects start to have run first.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.crm.RolodexGroupLoader
import com.squareup.crm.models.customer.CustomerInfoWithState
import com.squareup.crm.models.util.withCustomerInformation
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.OpenTicketsHomeScope
import com.squareup.ui.main.PosContainer
import com.squareup.x2.ui.crm.InPipCrmScope
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.com.squareup.mortar.maybeRegister
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/** Renders [EditCustomerWorkflow] onto the screen as the user is editing customer data. */
@ContributesBinding(ActivityScope::class, EditCustomerWorkflowRunner::class)
@SingleIn(ActivityScope::class)
class RealEditCustomerWorkflowRunner @Inject constructor(
  viewFactory: EditCustomerViewFactory,
  override val workflow1: EditCustomerWorkflow,
  private val container: PosContainer,
  private val groupLoader: RolodexGroupLoader
) : DynamicPropsWorkflowV2Runner<EditCustomerProps, EditCustomerOutput>(
    EditCustomerWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory,
    true
), EditCustomerWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // The group loader is registered with each scope this runner enters, so it lives alongside the
    // workflow's screens.
    newScope.maybeRegister(groupLoader)

    // Every screen in an emitted stack is moved under Scope before the stack is pushed, and the
    // subscription lasts only as long as newScope.
    onUpdateScreens()
        .map { stack -> stack.map { it.reparent(Scope) } }
        .subscribeWith(newScope, container::pushStack)

    // Any result ends editing: the container goes back past every screen of the workflow named
    // NAME, and the result value itself is not used.
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(EditCustomerWorkflowRunner.NAME)
    }
  }

  override fun start(initialProps: EditCustomerProps) {
    // Props are set before startOrRestart so the launched workflow sees them.
    props = initialProps

    startOrRestart()
  }

  override fun updateCustomerInfo(customerInfo: CustomerInfoWithState) {
    // Remove the PIP CRM screens
    container.goBackPast(InPipCrmScope::class.java)
    // Relaunch editing with the updated customer information
    props = (propsChannel.value as EditCustomerProps).copy(
        contact = (propsChannel.value as EditCustomerProps).contact
            .withCustomerInformation(customerInfo.customerInformation)
    )
    // Restarting makes the workflow render again from the contact with the merged customer
    // information.
    startOrRestart()
  }

  /**
   * Scope that the workflow's screens are reparented into.
   */
  @Parcelize
  object Scope : InMainActivityScope(), OpenTicketsHomeScope
}
