package com.squareup.checkoutflow.emoney

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.noho.nohoNightMode
import com.squareup.workflow.pos.InflaterDelegate

/** Inflates views in the night mode colours of the T2's buyer screens. */
object NightModeInflater : InflaterDelegate {
  override fun inflate(
    contextForNewView: Context,
    container: ViewGroup?,
    layoutId: Int
  ): View = InflaterDelegate.Real.inflate(contextForNewView.nohoNightMode(), container, layoutId)
}
