// Stand-in for the workflow library (ui): HasModals.
package com.squareup.workflow1.ui.modal

/** A rendering shown with [modals] over [beneathModals], the last modal on top. */
interface HasModals<out BeneathModalsT, out ModalRenderingT> {
  val beneathModals: BeneathModalsT
  val modals: List<ModalRenderingT>
}
