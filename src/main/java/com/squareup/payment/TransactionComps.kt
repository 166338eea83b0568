package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.Employee
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Res
import javax.inject.Inject

class TransactionComps @Inject constructor(
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val transaction: Transaction,
  private val voidCompSettings: VoidCompSettings
) {
  /**@throws IllegalStateException if comping is disabled or if the reason is not a comp discount. */
  fun compItem(
    index: Int,
    compDiscount: CatalogDiscount,
    orderItem: CartItem?,
    employee: Employee?
  ) {
    // Both checks run before the order is touched, so a failure leaves it unchanged.
    check(voidCompSettings.isCompEnabled) { "Comping is disabled." }
    check(compDiscount.isComp) { "Attempting to comp all items with $compDiscount" }
    transaction.order.compItem(index, employee, compDiscount, orderItem)
    // Posts once per comped item, so compAllItems posts once for each item it comps.
    transaction.postItemsChanged(true)
  }

  /**@throws IllegalStateException if comping is disabled or if the reason is not a comp discount. */
  fun compAllItems(
    compReason: CatalogDiscount,
    authorizingEmployee: Employee?
  ) {
    // Checked up front so that a disabled setting throws even when no item can be comped.
    check(voidCompSettings.isCompEnabled) { "Comping is disabled." }
    check(compReason.isComp) { "Attempting to comp all items with $compReason" }
    val items = transaction.items
    for (i in items.indices) {
      val item = items[i]
      // Items that cannot be comped are skipped silently.
      if (item.canBeComped()) {
        compItem(i, compReason, item, authorizingEmployee)
      }
    }
  }

  /**@throws IllegalStateException if comping is disabled. */
  fun uncompItem(index: Int) {
    check(voidCompSettings.isCompEnabled) { "Uncomping is disabled." }
    // The uncomp event records the current employee as the one who uncomped the item,
    // rather than the one who comped it.
    val currentEmployeeInfo = employeeManagement.currentEmployeeInfo
    val employee = currentEmployeeInfo.createEmployeeProto(res)
    transaction.order.uncompItem(index, employee)
    transaction.postItemsChanged(true)
  }

  /**@throws IllegalStateException if comping is disabled. */
  fun uncompAllCompedItems() {
    // There is no up-front check here. The disabled check only runs inside uncompItem, so with no
    // uncompable items this returns without throwing.
    val items = transaction.items
    for (i in items.indices) {
      if (items[i].canBeUncomped()) {
        uncompItem(i)
      }
    }
  }
}
