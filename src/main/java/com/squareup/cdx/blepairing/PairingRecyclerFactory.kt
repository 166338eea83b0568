/*
 * Builds the Recycler that shows pairing rows, with one row spec each for header, reader and
 * footer rows, chosen by type checks on the row object. The dispatchers come from the injected
 * RecyclerFactory. config.setUp attaches the result to the given RecyclerView, which must already
 * have a layout manager.
 */
package com.squareup.cdx.blepairing

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import javax.inject.Inject
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.StandardRowSpec

/**
 * Creates a [Recycler] suitable for use with [PairingScreen].
 */
internal class PairingRecyclerFactory @Inject constructor(private val recyclerFactory: RecyclerFactory) {

  fun create(recyclerView: RecyclerView): Recycler<Any> {
    // Throws IllegalArgumentException before any setup if no layout manager is set;
    // PairingLayoutRunner assigns one before calling this.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    val config = Recycler.Config<Any>()
    config.mainDispatcher = recyclerFactory.mainDispatcher
    config.backgroundDispatcher = recyclerFactory.backgroundDispatcher

    config.row(StandardRowSpec<Any, Row.Header, View> { it is Row.Header }.apply {
      // The share is COMPACT_SIZE of the list's height at the time the header view is created. For
      // example, a 288 px tall list gives a 192 px minimum.
      create(R.layout.pairing_header_view1) {
        // The header takes up a fixed share of the list's height.
        view.minimumHeight = (recyclerView.height * COMPACT_SIZE).toInt()
      }
    })

    config.row(StandardRowSpec<Any, Row.ReadersRow, TextView> { it is Row.ReadersRow }.apply {
      create { context ->
        view = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, recyclerView, false) as TextView
        bind { _, row ->
          view.text = row.text
          // The listener is replaced on every bind, so a recycled view always calls the callback
          // of the row it now shows.
          view.setOnClickListener { row.onReaderClicked() }
        }
      }
    })

    config.row(StandardRowSpec<Any, Row.Footer, View> { it is Row.Footer }.apply {
      create(R.layout.pairing_help_row_view1) {
        bind { _, row -> view.setOnClickListener { row.onHelpClicked() } }
      }
    })

    return config.setUp(recyclerView)
  }

  companion object {
    private const val COMPACT_SIZE = 192f / 288f
  }
}
