package com.squareup.cashmanagement

/**
 * Permissions a dialog obtained for one cash management action beyond those of the signed-in
 * employee (such as a manager's passcode to see the expected cash in the drawer).
 */
interface CashManagementExtraPermissionsHolder {
  val hasViewAmountInCashDrawerPermission: Boolean
}

/** No permission beyond the signed-in employee's. */
class NoExtraCashManagementPermissionsHolder : CashManagementExtraPermissionsHolder {
  override val hasViewAmountInCashDrawerPermission: Boolean = false
}
