/*
 * Runs the merge request for MergeCustomersFlow and drives MergingCustomersDialog. The request
 * starts on each entry into the scope, whether or not a dialog is attached. Its outcome either
 * goes to the flow or is kept in failure. showFailure draws a stored failure whenever a dialog
 * loads, so a failure that arrives before the dialog attaches is still shown.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.ContactSetType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.flow.MergeCustomersFlow
import com.squareup.util.Res
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.UUID
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService

/**
 * Merges the flow's two customers as the dialog's scope starts; success tells the flow, failure
 * shows why until the seller dismisses it.
 */
class MergingCustomersPresenter @Inject constructor(
  private val flow: MergeCustomersFlow,
  private val res: Res,
  private val rolodex: RolodexServiceHelper,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer
) : Presenter<MergingCustomersDialog>() {
  private var merging: Disposable = Disposables.disposed()
  /**
   * Null until the merge fails; it then holds the message the dialog shows.
   */
  private var failure: CharSequence? = null

  override fun extractBundleService(view: MergingCustomersDialog): BundleService =
    BundleService.getBundleService(view.context)

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Contacts without a token are dropped by mapNotNull; for example, two contacts where one
    // lacks a token send a single token.
    val contactSet = ContactSet.Builder()
        .type(ContactSetType.INCLUDED_CONTACTS)
        .contact_tokens_included(flow.contactsToMerge().mapNotNull { it.contact_token })
        .build()
    // A new random UUID is made on each entry into the scope.
    merging = rolodex.manualMergeContacts(contactSet, UUID.randomUUID())
        .observeOn(mainScheduler)
        .subscribe { result ->
          threadEnforcer.confine()
          if (result is SuccessOrFailure.HandleSuccess) {
            flow.onContactsMerged()
          } else {
            // Prefers the server's localized status text; if the response, status or description
            // is null, the generic failed string is used.
            failure = result.okayResponse?.status?.localized_description
                ?: res.getString(R.string.crm_merge_customers_failed)
            showFailure()
          }
        }
  }

  override fun onExitScope() {
    // Disposing stops a late result from touching the flow after the scope ends.
    merging.dispose()
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    showFailure()
  }

  private fun showFailure() {
    // Nothing is shown until a failure is stored; with no view, the message waits for onLoad.
    val message = failure ?: return
    if (!hasView()) return
    view.showFailure(res.getString(R.string.crm_merge_customers_failed_title), message, flow::closeMergingCustomersScreen)
  }
}
