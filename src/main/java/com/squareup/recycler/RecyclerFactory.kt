/*
 * Builds cycler Recycler instances bound to an injected main dispatcher and computation
 * dispatcher. create makes a new RecyclerView, gives it a layout manager from layoutProvider and
 * then delegates to adopt. adopt requires a layout manager, fills a Config with both dispatchers,
 * runs the caller's block and sets the config up on the view.
 */
package com.squareup.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Computation
import com.squareup.thread.Main
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.Recycler.Config

class RecyclerFactory @Inject constructor(
  @Main.Posted val mainDispatcher: CoroutineDispatcher,
  @Computation val backgroundDispatcher: CoroutineDispatcher
) {
  fun <I> create(
    context: Context,
    layoutProvider: (Context) -> LayoutManager? = { LinearLayoutManager(it) },
    block: Config<I>.() -> Unit
  ): Recycler<I> {
    val view = RecyclerView(context).apply { id = R.id.recyclerView }
    // A provider that returns null leaves the view without a layout manager, so the require in
    // adopt then throws IllegalArgumentException.
    layoutProvider(view.context)?.let { view.layoutManager = it }

    return adopt(view, block)
  }

  fun <I> adopt(
    view: RecyclerView,
    block: Config<I>.() -> Unit
  ): Recycler<I> {
    require(view.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }

    // The dispatchers are assigned before block runs, so the caller's block can still replace
    // them.
    return Recycler.Config<I>().apply {
      mainDispatcher = this@RecyclerFactory.mainDispatcher
      backgroundDispatcher = this@RecyclerFactory.backgroundDispatcher
      block()
    }.setUp(view)
  }
}
