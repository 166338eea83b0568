/*
 * Shows the reader pairing list for a PairingScreen rendering. Factory is built by injection and
 * pairs each inflated view with CardReaderMessages and PairingRecyclerFactory, and Binding
 * registers it for pairing_view1. The runner builds one Recycler at creation. On each rendering it
 * resets the action bar and back handler and replaces the list's data with a header, then any
 * reader rows, then a footer. The header and footer both call the content's onHelpClicked.
 */
package com.squareup.cdx.blepairing

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.toDataSource

internal class PairingLayoutRunner(
  private val view: View,
  private val cardReaderMessages: CardReaderMessages,
  pairingRecyclerFactory: PairingRecyclerFactory
) : LayoutRunner<PairingScreen> {
  /**
   * Built once per runner and kept; each rendering swaps the data of this same list rather than
   * building a new one.
   */
  private var recycler: Recycler<Any> =
    pairingRecyclerFactory.create(
      // The layout names no layout manager, so the list gets a vertical one here.
      Views.findById<RecyclerView>(view, R.id.pairing_list)
          .apply { layoutManager = LinearLayoutManager(view.context) }
    )
  private val actionBar = view.findViewById<ActionBarView>(R.id.stable_action_bar)

  override fun showRendering(
    rendering: PairingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                ResourceString(R.string.pairing_screen_title).evaluate(view.context)
            )
            .showUpButton { rendering.content.onBackClicked() }
            .build()
    )
    view.setBackHandler { rendering.content.onBackClicked() }
    // The header is expanded only for start content and collapsed when reader rows follow it.
    when (val pairingContent = rendering.content) {
      is PairingScreen.Content.StartPairingContent -> recycler.update {
        // Start content has no readers, so the list holds just two rows: an expanded header and
        // the footer.
        data = listOf<Any>(Row.Header(isExpanded = true, onHelpClicked = pairingContent.onHelpClicked), Row.Footer(pairingContent.onHelpClicked)).toDataSource()
      }
      is PairingScreen.Content.SelectReaderContent -> {
        val bleCardreaderIdentifierList = pairingContent.bleCardreaderIdentifierList
        // Each identifier becomes one row titled by CardReaderMessages. The click lambda captures
        // that identifier, so tapping a row passes its own reader to onReaderSelected.
        val rowData: List<Row> =
          bleCardreaderIdentifierList.map { bleCardreaderIdentifier ->
            Row.ReadersRow(
                text = cardReaderMessages.getScanResultRowTitle(bleCardreaderIdentifier),
                onReaderClicked = { pairingContent.onReaderSelected(bleCardreaderIdentifier) }
            )
          }
        recycler.update {
          // Row order is the collapsed header, then the readers in list order, then the footer.
          // For example, two readers give four rows, and an empty list gives only the header and
          // footer.
          data = (listOf<Any>(Row.Header(isExpanded = false, onHelpClicked = pairingContent.onHelpClicked)) + rowData + Row.Footer(pairingContent.onHelpClicked))
              .toDataSource()
        }
      }
    }
  }

  /**
   * Keeps the injected dependencies so that Binding, which is handed only a View, can build a
   * runner for each inflated view.
   */
  class Factory @Inject constructor(
    private val pairingRecyclerFactory: PairingRecyclerFactory,
    private val cardReaderMessages: CardReaderMessages
  ) {
    fun create(view: View): PairingLayoutRunner {
      return PairingLayoutRunner(view, cardReaderMessages, pairingRecyclerFactory)
    }
  }

  class Binding(factory: Factory) :
      AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
          PairingScreen::class, R.layout.pairing_view1,
          runnerConstructor = { view -> factory.create(view) }
      )
}
