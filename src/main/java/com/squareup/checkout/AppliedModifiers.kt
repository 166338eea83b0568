package com.squareup.checkout

import com.squareup.calc.order.Modifier
import com.squareup.protos.client.bills.Itemization

/** The modifiers an itemization's options apply, by their calculator ids, as the order's calculator takes them. */
fun asAppliedModifiers(selectedOptions: Itemization.Configuration.SelectedOptions?): Map<String, Modifier> =
  selectedOptions?.modifier_option.orEmpty()
      .map { OrderModifier.fromItemizationHistory(it) }
      .associateBy { it.id() }
