/*
 * Card screen in the issue-refund scope with no coordinator factory of its own: provideCoordinator
 * builds an anonymous coordinator on the spot. On attach, that coordinator fills the glyph message
 * from string resources. It also configures the action bar so the up button, an X labelled for
 * cancelling the refund, calls runner.cancelCardPresenceScreen().
 */
package com.squareup.ui.activity

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** A tender needs its card presented again, and no reader that can take it is connected. */
@CardScreen
class RefundNoCardReaderScreen(issueRefundScope: IssueRefundScope) :
  InIssueRefundScope(issueRefundScope), LayoutScreen, CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.refund_no_card_reader_view

  override fun provideCoordinator(view: View): Coordinator {
    // The runner is fetched once for each coordinator, before attach runs, and the up-button
    // lambda captures it.
    val runner = Components.component(view, IssueRefundScope.Component::class.java)
        .issueRefundScopeRunner()
    return object : Coordinator() {
      override fun attach(view: View) {
        val message = view.findViewById<MarinGlyphMessage>(R.id.refund_no_card_reader_message)
        message.setGlyph(GlyphTypeface.Glyph.CIRCLE_CONTACTLESS)
        message.setTitle(view.resources.getString(R.string.refund_no_card_reader_title))
        message.setMessage(view.resources.getString(R.string.refund_no_card_reader_message))
        // Both view ids must exist in refund_no_card_reader_view; if either is missing,
        // findViewById returns null and attach throws.
        view.findViewById<ActionBarView>(R.id.stable_action_bar).presenter.setConfig(
            MarinActionBar.Config.Builder()
                .setUpButtonGlyphNoText(GlyphTypeface.Glyph.X,
                    view.resources.getString(R.string.cancel_refund))
                .showUpButton { runner.cancelCardPresenceScreen() }
                .build()
        )
      }
    }
  }
}
