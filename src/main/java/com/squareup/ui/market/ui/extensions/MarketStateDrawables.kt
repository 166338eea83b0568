/*
 * Turns MarketStateDrawables into a StateListDrawable by adding each state set with the drawable
 * its provider builds for the given context. StateListDrawable shows the first added entry whose
 * state set matches the view's state, so the order of this list decides precedence.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.graphics.drawable.StateListDrawable
import com.squareup.ui.market.core.drawable.MarketStateDrawables
import com.squareup.ui.market.core.extensions.STATES_CHECKED
import com.squareup.ui.market.core.extensions.STATE_DISABLED
import com.squareup.ui.market.core.extensions.STATE_PRESSED
import com.squareup.ui.market.core.extensions.STATE_ERROR_FOCUSED
import com.squareup.ui.market.core.extensions.STATE_FOCUSED
import com.squareup.ui.market.core.extensions.STATE_ERROR_NORMAL
import com.squareup.ui.market.core.extensions.STATE_NORMAL

internal fun MarketStateDrawables.toStateListDrawable(context: Context): StateListDrawable {
  return StateListDrawable().apply {
    // Checked is tried first and normal last, so a checked view gets the checked drawable even
    // when it also matches a later entry. Each provider's toDrawable runs here, once per entry.
    listOf(
        STATES_CHECKED to checked,
        STATE_DISABLED to disabled,
        STATE_PRESSED to pressed,
        STATE_ERROR_FOCUSED to errorFocused,
        STATE_FOCUSED to focused,
        STATE_ERROR_NORMAL to errorNormal,
        STATE_NORMAL to normal
    ).forEach { (states, provider) ->
      addState(
          states,
          provider.toDrawable(context)
      )
    }
  }
}
