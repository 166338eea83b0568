package com.squareup.ui.market.workflow

import android.view.View
import com.squareup.sdk.reader.api.R

/**
 * Custom back press behavior for a [View], stored as a tag on the view.
 */
var View.marketBackHandler : (() -> Unit)?
  get() = getTag(R.id.market_back_handler) as? () -> Unit
  set(value) {
    // A null value clears the handler, and the getter then returns null.
    setTag(R.id.market_back_handler, value)
  }
