package com.squareup.ui.crm.eventnotifiers

/** An action the seller takes on a customer's profile, told to the workflow that wraps it. */
enum class ViewCustomerFlowAction {
  NewSaleAction,
  NewAppointmentAction,
  AddToSaleAction,
  RemoveCustomerAction,
  TransferLoyaltyAction
}
