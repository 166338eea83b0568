/*
 * Coordinator for the merge review layout. On attach it configures the action bar and back
 * handling through the runner. It then fills the contacts container with one read-only
 * personal-information section for each customer the runner lists. Nothing is kept between
 * attaches.
 */
package com.squareup.ui.crm.cards

import android.view.View
import android.view.ViewGroup
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer
import com.squareup.ui.crm.v2.profile.SimpleSectionView
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import shadow.com.squareup.coordinators.Coordinator

/** Shows each customer's personal information; the action bar's button merges them. */
class ReviewCustomerForMergingCoordinator(
  private val runner: ReviewCustomerForMergingScreen.Runner,
  private val res: Res,
  private val renderer: PersonalInformationViewDataRenderer
) : Coordinator() {
  override fun attach(view: View) {
    super.attach(view)
    ActionBarView.findIn(view).setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.crm_merge_customers_review_title))
            .showUpButton { runner.closeReviewCustomerForMergingScreen() }
            .setPrimaryButtonText(res.getString(R.string.crm_merge_customers_merge))
            .showPrimaryButton { runner.mergeContacts() }
            .build()
    )
    // System back does the same as the up button.
    view.setBackHandler { runner.closeReviewCustomerForMergingScreen() }
    val contacts = Views.findById<ViewGroup>(view, R.id.crm_merge_customers_contacts)
    // Clearing first keeps a second attach from stacking duplicate sections.
    contacts.removeAllViews()
    runner.contactsToMerge().forEach { contact ->
      contacts.addView(SimpleSectionView(view.context).apply {
        // Each section is rendered with editing turned off, in the order that contactsToMerge
        // returns.
        setViewData(renderer.viewData(contact, editEnabled = false))
      })
    }
  }
}
