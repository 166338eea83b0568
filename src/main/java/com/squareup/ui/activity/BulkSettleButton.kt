package com.squareup.ui.activity

import android.content.Context
import android.widget.TextView
import com.squareup.sdk.reader.api.R

/** The action bar's button that settles all tips awaited. */
class BulkSettleButton(context: Context) : TextView(context) {
  init {
    setText(R.string.activity_applet_settle_tips)
  }
}
