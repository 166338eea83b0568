/*
 * Adapts the edit-customer workflow runner to the UpdateCustomerFlow contract. Entering a Mortar
 * scope looks up the runner and turns each canceled or saved output into a Result on a relay that
 * results() exposes. showFirstScreen starts the workflow, after a permission check unless
 * bypassed, and forwards buyer-entered contacts to it; onEnterScope must run first.
 */
package com.squareup.ui.crm.edit

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.Permission
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.edit.EditCustomerOutput.EditCustomerCanceled
import com.squareup.ui.crm.edit.EditCustomerOutput.EditCustomerSaved
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import java.util.UUID
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.com.squareup.mortar.disposeOnExit
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Runs the edit customer workflow as a flow: it is started from [showFirstScreen] and the
 * workflow's result is emitted through [results].
 */
@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class, boundType = UpdateCustomerFlow::class)
class RealEditCustomerFlow @Inject constructor(
  private val permissionChecker: DirectoryPermissionChecker,
  private val analytics: Analytics,
  private val x2Runner: MaybeX2SellerScreenRunner
) : UpdateCustomerFlow, Scoped {
  /**
   * Assigned in onEnterScope; running startFlow before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var runner: EditCustomerWorkflowRunner
  /**
   * A PublishRelay keeps no history, so only subscribers present at emission get a result.
   */
  private val results = PublishRelay.create<UpdateCustomerFlow.Result>()
  /**
   * Holds the current run's buyer-contact subscription; setting a new one disposes the previous
   * one.
   */
  private val disposables = SerialDisposable()

  override fun onEnterScope(scope: MortarScope) {
    runner = EditCustomerWorkflowRunner.get(scope)
    // Canceled outputs become results with a null contact, saved ones carry the edited contact,
    // and type and result key pass through.
    runner.onResult()
      .map { result ->
        when (result) {
          is EditCustomerCanceled -> UpdateCustomerFlow.Result(
            result.type,
            null,
            result.updateCustomerResultKey
          )

          is EditCustomerSaved -> UpdateCustomerFlow.Result(
            result.type,
            result.contact,
            result.updateCustomerResultKey
          )
        }
      }
      .subscribeWith(scope) { result ->
        disposables.set(null)
        // The forwarder was cleared just before, so a finished run no longer receives contact
        // updates.
        emitResult(result)
      }
    // Disposes any live forwarder on scope exit, because onExitScope does nothing.
    disposables.disposeOnExit(scope)
  }

  override fun showFirstScreen(
    parentKey: RegisterTreeKey,
    updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey,
    type: UpdateCustomerFlow.Type,
    contactValidationType: UpdateCustomerFlow.ContactValidationType,
    crmScopeType: CrmScopeType?,
    baseContact: Contact?,
    bypassPermissionCheck: Boolean,
    eventLogger: UpdateCustomerEventLogger
  ) {
    // Deferred so it can run at once or from the permission callback; it falls back to an empty
    // Contact and draws a new random request UUID each time.
    val startFlow = {
      eventLogger.logEvents(analytics)
      disposables.set(x2Runner.onBuyerContactEntered().subscribe { runner.updateCustomerInfo(it) })
      runner.start(
        EditCustomerProps(
          maybeCrmScopeType = crmScopeType,
          type = type,
          contactValidationType = contactValidationType,
          contact = baseContact ?: Contact.Builder().build(),
          updateCustomerResultKey = updateCustomerResultKey,
          requestUuid = UUID.randomUUID(),
          shouldShowBuyerEditor = true,
          bypassPermissionsCheck = bypassPermissionCheck,
        )
      )
    }

    if (bypassPermissionCheck) {
      startFlow()
    } else {
      // Checks the type's required permission together with MANAGE_CUSTOMERS, with startFlow
      // passed as the callback.
      permissionChecker.runWhenAccessGranted(type.requiredPermission, Permission.MANAGE_CUSTOMERS) {
        startFlow()
      }
    }
  }

  override fun results(): Observable<UpdateCustomerFlow.Result> = results

  /**
   * Also fed by the workflow subscription, so every source reaches the same subscribers.
   */
  override fun emitResult(result: UpdateCustomerFlow.Result) {
    results.accept(result)
  }

  override fun onExitScope() {}
}
