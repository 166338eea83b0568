@file:JvmName("TaxBlockHelper")

package com.squareup.payment

import com.squareup.checkout.Cart
import com.squareup.checkout.CartItem
import com.squareup.checkout.Tax
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.tax.engine.TaxEngineResult
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import com.squareup.util.BigDecimals
import com.squareup.util.Preconditions
import java.math.BigDecimal

/**
 * Applies the tax engine's [blocks] to the items of this cart, keeping manually applied taxes.
 *
 * - Determine what taxes are applicable by the tax engine (done by consumer)
 * - Determine what taxes are manually applied (done here)
 * - For each item, there's a single action to perform:
 *  - Do nothing
 *  - Remove the automatic taxes, keeping only the manually applied ones.
 *  - Split the item so that each block's quantity gets its own line item
 *  - Apply tax engine-selected taxes + manually applied taxes
 */
fun Cart.Builder.applyTaxBlocks(
  blocks: Map<ClientServerIds, List<TaxApplicationBlock>>,
  taxesById: Map<String, Tax>,
  ticketId: String?
): ApplyTaxBlocksResult {
  // Both flags start false and each is raised on its own, so a caller can tell a tax-only change
  // from a split.
  var result = ApplyTaxBlocksResult(didSplitItems = false, didChangeTax = false)

  // A list iterator is needed because the loop replaces, inserts and steps back over items while
  // walking the cart.
  itemsListIterator()
      .apply {
        while (hasNext()) {
          var currentItem = next()

          if (currentItem.isGiftCard) {
            // Skip gift cards - they're never taxable.
            continue
          }

          val manuallyAppliedTaxIds = currentItem.manuallyAppliedTaxIds()

          val currentItemIds = currentItem.idPair.toClientServerIds()
          // Zero-quantity items and items with a zero variable price keep their taxes even when
          // the engine did not visit them.
          if (
            !blocks.containsKey(currentItemIds) &&
            currentItem.appliedTaxes.isNotEmpty() &&
            !currentItem.zeroAmountOrVariablePriceQuantity()
          ) {
            // If this item wasn't visited by the tax engine, remove all automatic taxes.
            set(currentItem.applyTaxes(taxesById, automaticTaxIds = setOf(), manuallyAppliedTaxIds))
            result = result.copy(didChangeTax = true)
            continue
          }

          // For each block, we apply those taxes do the relevant subset of units in a given line
          // item, which can split the line item into smaller and smaller line items.
          val taxBlocks = blocks[currentItemIds] ?: continue
          // Blocks are consumed in order. Each one takes its quantity off the front of
          // currentItem, and what is left becomes currentItem for the next block.
          val originalItem = currentItem
          taxBlocks.forEach { block ->
            val amountLeft = currentItem.quantity.subtract(block.quantity)
            val taxIds = block.taxIds
            // When the block covers exactly the rest of the item and the taxes already match,
            // nothing is done.
            if (BigDecimals.isZero(amountLeft) && taxIds != currentItem.appliedTaxes.keys) {
              // If exactly the right amount is left for this to be the last block to consume,
              // simply apply the desired tax ids.
              set(currentItem.applyTaxes(taxesById, automaticTaxIds = block.taxIds, manuallyAppliedTaxIds))
              result = result.copy(didChangeTax = true)
            } else if (!BigDecimals.isZero(amountLeft)) {
              // splitItemInPlace requires 0 < block.quantity < item quantity and throws otherwise.
              // For example, with an item of 5 and a block of 2, the item becomes 2 (taxed here)
              // and 3 (left for the next block).
              val split = splitItemInPlace(currentItem, null, block.quantity, ticketId)
              // Take the subset that we're managing with this block, and apply the taxes.
              val handledLineItem = split.first.applyTaxes(
                  taxesById,
                  automaticTaxIds = block.taxIds,
                  manuallyAppliedTaxIds
              )
              set(handledLineItem)

              // Add the remainder as a new line item, to be handled by the next block.
              add(split.second)

              // Remove the old line item that was split.
              rememberDeletedItem(split.parent, null)
              result = result.copy(didSplitItems = true)
              // After add() the cursor sits past the remainder. previous() then next() makes the
              // remainder the last returned element, so the next set() replaces it rather than the
              // handled item. The outer loop then moves on past it.
              previous(); currentItem = next()
              result = result.copy(didChangeTax = true)
            }
          }

          // Units past the last block's offset + quantity get only manual taxes. For example, a
          // block at offset 0 with quantity 2 on an item of 5 leaves 3 units uncovered.
          if (taxBlocks.hasRemainder(originalItem)) {
            // We shouldn't treat the remainder as taxable
            set(currentItem.applyTaxes(taxesById, automaticTaxIds = setOf(), manuallyAppliedTaxIds))
          }
        }
      }

  return result
}

private fun CartItem.applyTaxes(
  taxesById: Map<String, Tax>,
  automaticTaxIds: Set<String>,
  manuallyAppliedTaxIds: Set<String> = setOf()
): CartItem {
  // A tax id in both sets is marked MANUAL, because the manual check comes first below.
  val taxIds = automaticTaxIds + manuallyAppliedTaxIds

  // Ids missing from taxesById are dropped without error.
  val newTaxes = taxesById.filterKeys { it in taxIds }.mapValues { (taxId, tax) ->
    tax.copyWithApplicationMethod(if (taxId in manuallyAppliedTaxIds) {
      FeeLineItem.ApplicationMethod.MANUAL
    } else {
      FeeLineItem.ApplicationMethod.AUTOMATIC
    })
  }
  // This replaces the item's whole tax map, so any tax not in taxIds is removed.
  return buildUpon().appliedTaxes(newTaxes).build()
}

private fun List<TaxApplicationBlock>.hasRemainder(cartItem: CartItem): Boolean {
  // Check the offset plus quantity of the last block, not just its quantity.
  return last().run {
    quantity.add(offset) < cartItem.quantity
  }
}

fun IdPair.toClientServerIds(): ClientServerIds {
  return ClientServerIds(client_id, server_id)
}

private fun CartItem.zeroAmountOrVariablePriceQuantity(): Boolean {
  // A null variablePrice does not count as zero.
  return (variablePrice?.amount == 0L) || BigDecimals.isZero(quantity)
}

/**
 * Every method other than AUTOMATIC counts as manual.
 */
private fun CartItem.manuallyAppliedTaxIds(): Set<String> =
  appliedTaxes
      .filter { it.value.applicationMethod.isNotAutomatic() }
      .keys

/**
 * Presents the remote surcharge taxes to the user as a map from surcharge line item to taxes.
 *
 * Manually applied taxes are taken from the surcharge's fee line items; automatic taxes are
 * deduced from the tax blocks found in the [TaxEngineResult], which are keyed by [ClientServerIds].
 *
 * Note that each surcharge is associated with a block list. We just take the taxes for the
 * first block.
 */
fun TaxEngineResult.toSurchargeLineItemTaxMap(
  order: Order
): Map<SurchargeLineItem, List<Tax>> {
  val stockModelSurcharges: List<SurchargeLineItem> = order.buildTopLevelSurchargeLineItems()

  // Do a groupBy sort of thing here; we want to split up surcharges by their
  // ClientServerIds.
  val remoteSurchargesMap = stockModelSurcharges.groupBy {
    it.surcharge_line_item_id_pair.toClientServerIds()
  }
      // Of multiple surcharges with the same ClientServerIds, just take the first of each.
      .mapValues { it.value.first() }

  val availableTaxesMap = order.getAvailableTaxes()
  val distinctManuallyAppliedTaxesForSurcharges = remoteSurchargesMap
      .mapValues {
        // The manually applied taxes are looked up in the available taxes by the fee id.
        it.value.fee
            .filter { it.application_method.isNotAutomatic() }
            .map { availableTaxesMap.getValue(it.write_only_backing_details.fee.id) }
            .map { it.copyWithApplicationMethod(FeeLineItem.ApplicationMethod.MANUAL) }
      }
      .mapValues { it.value.toSet() }

  return distinctManuallyAppliedTaxesForSurcharges
      .map { (surchargeIds, _) ->
        val stockModelSurcharge = remoteSurchargesMap.getValue(surchargeIds)
        val manuallyAppliedTaxes = distinctManuallyAppliedTaxesForSurcharges[surchargeIds]
            ?: setOf()
        val automaticTaxes = surchargeBlocks[surchargeIds]
            ?.first()?.taxIds    // Just take the first block
            ?: setOf()
        val automaticTaxesAppliedToSurcharges = automaticTaxes
            .map { availableTaxesMap.getValue(it) }
            .map { it.copyWithApplicationMethod(FeeLineItem.ApplicationMethod.AUTOMATIC) }
            .toSet()

        // Ids are compared rather than Tax objects, because the copies differ in application
        // method.
        val automaticTaxesAsFeeProtoIds = automaticTaxesAppliedToSurcharges.map { it.asFeeProto().id }.toSet()
        // A tax that is both automatic and manually applied is kept only as automatic.
        val filteredManualTaxes = manuallyAppliedTaxes.filterNot { automaticTaxesAsFeeProtoIds.contains(it.asFeeProto().id) }

        stockModelSurcharge to (automaticTaxesAppliedToSurcharges + filteredManualTaxes).toList()
      }
      .toMap()
}

private fun Tax.copyWithApplicationMethod(applicationMethod: FeeLineItem.ApplicationMethod): Tax {
  // Builds a new Tax from the fee line item instead of setting the method on this one.
  return Tax.Builder.from(buildFeeLineItem(null, null, null))
      .applicationMethod(applicationMethod)
      .build()
}

private fun FeeLineItem.ApplicationMethod.isNotAutomatic(): Boolean {
  return this != FeeLineItem.ApplicationMethod.AUTOMATIC
}

/**
 * Split [item] into two new line items with quantities [quantity] and item's
 * quantity minus [quantity] (the remainder). Creates a new line item that has
 * an Itemization Event for the split.
 */
fun splitItemInPlace(
  item: CartItem,
  employee: Employee?,
  quantity: BigDecimal,
  ticketId: String?
): Order.SplitResult {
  Preconditions.checkState(BigDecimals.greaterThan(quantity, 0L), "Cannot split zero quantity.")
  // Both bounds are strict, so the two halves are always non-empty. For example, quantity 3 split
  // at 1 gives 1 and 2.
  Preconditions.checkState(BigDecimals.lessThan(quantity, item.quantity), "Cannot split more than item's quantity.")

  val split = Order.SplitResult()
  split.first = Order.splitItem(item, quantity)
  split.second = Order.splitItem(item, item.quantity.subtract(quantity))
  // The parent, which carries the split event, is what callers record as the deleted item.
  split.parent = ItemizationEvents.itemWithEvent(
      item,
      ItemizationEvents.splitEvent(employee, split.first, split.second, ticketId)
  )
  return split
}
