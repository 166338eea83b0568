/*
 * Binds a reward tier to four stacked views: the name, the points, a redeem button enabled per the
 * row, and a remove button shown only while the tier has coupons.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.sdk.reader.api.R

/** A reward tier's row: its name and points, a redeem button, and a remove one once redeemed. */
class CompactLoyaltyRewardRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  private val name = TextView(context)
  private val points = TextView(context)
  private val remove = Button(context).apply { setText(R.string.crm_loyalty_reward_remove) }
  private val redeem = Button(context).apply { setText(R.string.crm_loyalty_reward_redeem) }

  init {
    orientation = VERTICAL
    addView(name)
    addView(points)
    addView(remove)
    addView(redeem)
  }

  fun bind(row: CompactLoyaltyRewardRow) {
    name.text = row.name
    // With coupons, the points text gains a count; for example, "100 points" with two coupons
    // shows "100 points × 2".
    points.text = if (row.coupons.isEmpty()) row.points else "${row.points} × ${row.coupons.size}"
    redeem.isEnabled = row.enabled
    // Listeners are replaced on each bind, so a reused view acts only on the last row bound to it.
    redeem.setOnClickListener { row.onRowRedeemed(row) }
    remove.visibility = if (row.coupons.isEmpty()) GONE else VISIBLE
    remove.setOnClickListener { row.onRowRemoved(row) }
  }
}
