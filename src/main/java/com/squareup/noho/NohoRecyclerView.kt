package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler view for noho lists: rows in a vertical list unless another layout manager is set.
 */
open class NohoRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
  init {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
  }
}
