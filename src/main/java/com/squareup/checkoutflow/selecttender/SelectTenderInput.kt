package com.squareup.checkoutflow.selecttender

import com.squareup.protos.common.Money

/**
 * What the select tender screen shows: the [money] still due and whether the bill may be split.
 */
data class SelectTenderInput(
  val money: Money,
  val splitTenderEnabled: Boolean
)
