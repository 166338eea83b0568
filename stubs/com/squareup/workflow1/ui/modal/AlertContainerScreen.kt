// Stand-in for the workflow library (ui): AlertContainerScreen.
package com.squareup.workflow1.ui.modal

/** [beneathModals] with any number of [AlertScreen]s over it. */
class AlertContainerScreen<B : Any>(
  override val beneathModals: B,
  vararg modals: AlertScreen
) : HasModals<B, AlertScreen> {
  override val modals: List<AlertScreen> = modals.toList()

  override fun equals(other: Any?): Boolean =
    other is AlertContainerScreen<*> && beneathModals == other.beneathModals && modals == other.modals

  override fun hashCode(): Int = 31 * beneathModals.hashCode() + modals.hashCode()

  override fun toString(): String = "AlertContainerScreen($beneathModals, $modals)"
}
