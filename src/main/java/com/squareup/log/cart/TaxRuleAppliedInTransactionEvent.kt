package com.squareup.log.cart

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * How the order's tax rules (taxes that depend on the dining option) applied to a transaction:
 * how many rules applied, whether every one was applied in full and whether the seller edited the
 * taxes they set.
 */
class TaxRuleAppliedInTransactionEvent(
  @Suppress("unused") private val applicable_rule_count: Int,
  @Suppress("unused") private val all_rules_applied: Boolean,
  @Suppress("unused") private val taxes_edited: Boolean
) : EventStreamEvent(EventStream.Name.ACTION, "Tax Rule Applied In Transaction")
