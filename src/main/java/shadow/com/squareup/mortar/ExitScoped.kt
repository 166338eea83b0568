package shadow.com.squareup.mortar

import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** A [Scoped] that runs [onExit] when its scope is exited. */
class ExitScoped(private val onExit: () -> Unit) : Scoped {
  override fun onEnterScope(scope: MortarScope) {}

  override fun onExitScope() {
    onExit()
  }
}
