/*
 * Extension helpers that read and replace the cart held by one package of an Estimate, and report
 * whether the estimate has more than one package.
 */
@file:JvmName("EstimatesKt")

package com.squareup.invoices.estimates

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate

fun Estimate.getCart(
  packageIndex: Int = 0
): Cart = packages[packageIndex].cart

fun Estimate.Builder.setCart(
  packageIndex: Int = 0,
  cart: Cart
): Estimate.Builder {
  // Reading the old package first means an index outside the list throws before the builder is
  // changed; the replaced package keeps its other fields and only its cart changes.
  val ep = packages[packageIndex]

  packages = packages.toMutableList()
      .apply { set(packageIndex, ep.newBuilder().cart(cart).build()) }

  return this
}

fun Estimate.isMultiPackage() = packages.size > 1
