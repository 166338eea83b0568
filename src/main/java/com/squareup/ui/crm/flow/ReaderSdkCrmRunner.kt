package com.squareup.ui.crm.flow

import com.squareup.api.ApiAddCardOnFileController
import com.squareup.container.ContainerTreeKey
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import shadow.mortar.MortarScope

/**
 * Runs an API request's add-card-on-file flow in its [CrmScope] and hands how it ended to the
 * request.
 */
class ReaderSdkCrmRunner(
  private val addCardOnFileFlow: AddCardOnFileFlow,
  private val apiAddCardOnFileController: ApiAddCardOnFileController
) : CrmScope.BaseRunner {
  private var results: Disposable = Disposables.disposed()

  override fun onEnterScope(scope: MortarScope) {
    addCardOnFileFlow.start(ContainerTreeKey.get<ContainerTreeKey>(scope).elementOfType(CrmScope::class.java)!!)
    results = addCardOnFileFlow.onResult().subscribe(apiAddCardOnFileController::onAddCardOnFileResult)
  }

  override fun onExitScope() {
    results.dispose()
  }
}
