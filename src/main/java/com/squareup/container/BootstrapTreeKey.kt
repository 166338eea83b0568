package com.squareup.container

import shadow.mortar.MortarScope

/**
 * An infrastructure-only tree key. [executeAndPopBlockingBootstrapTreeKey] bootstraps it with
 * [MortarScopeContainer.bootstrap] and replaces it with [WaitForBootstrap] in the history, so it
 * is never rendered.
 */
abstract class BootstrapTreeKey : ContainerTreeKey(),
  RegistersInScope,
  MaybePersistent {

  /** See [MaybePersistent]. */
  final override fun isPersistent(): Boolean = false

  /**
   * The scope is destroyed right after doRegister. Unlike the back-stacked key, no id is recorded,
   * so this key is never removed by redirect.
   */
  final override fun register(scope: MortarScope) {
    doRegister(scope)
    scope.destroy()
  }

  abstract fun doRegister(scope: MortarScope)
}
