/*
 * Coordinator for the loyalty phone card. On attach it fills the phone field, sets the hint and
 * the action bar, and sends both the up button and back to close. Save validates the typed text
 * with PhoneNumberHelper, then either shows or clears one error in the shared ErrorsBarPresenter.
 * A valid number goes to the Runner with its formatting stripped.
 */
package com.squareup.ui.crm.cards

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import shadow.com.squareup.coordinators.Coordinator

/** The phone field, filled with the current number; saving checks the number first. */
class UpdateLoyaltyPhoneCoordinator(
  private val runner: UpdateLoyaltyPhoneScreen.Runner,
  private val res: Res,
  private val phoneHelper: PhoneNumberHelper,
  private val errorsBar: ErrorsBarPresenter,
  private val pointsTermsFormatter: PointsTermsFormatter
) : Coordinator() {
  override fun attach(view: View) {
    super.attach(view)
    val phone = Views.findById<EditText>(view, R.id.crm_update_loyalty_phone)
    // Only fills an empty field, so text already there when the view is attached again, such as a
    // restored edit, is kept.
    if (phone.text.isEmpty()) phone.setText(phoneHelper.format(runner.getLoyaltyPhoneNumber()))
    Views.findById<TextView>(view, R.id.crm_update_loyalty_phone_hint).text =
        pointsTermsFormatter.plural(R.string.crm_loyalty_update_phone_hint)
    ActionBarView.findIn(view).setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_loyalty_update_phone_title))
            .showUpButton { close() }
            .setPrimaryButtonText(res.getString(R.string.save))
            .showPrimaryButton { save(phone.text.toString()) }
            .build()
    )
    // Back does the same as the up button, so errors are cleared either way.
    view.setBackHandler { close() }
  }

  private fun save(number: String) {
    // Checks the text as typed, with its formatting; stripping happens only after the check
    // passes.
    if (!phoneHelper.isValid(number)) {
      // Returns without calling the runner, so an invalid number never reaches it.
      errorsBar.addError(ERROR_TAG, res.getString(R.string.crm_loyalty_update_phone_invalid))
      return
    }
    // Removes only this card's error before handing over the number.
    errorsBar.removeError(ERROR_TAG)
    runner.updateLoyaltyPhone(phoneHelper.stripFormatting(number))
  }

  private fun close() {
    // clearErrors drops every error in the bar, not just the one under ERROR_TAG.
    errorsBar.clearErrors()
    runner.closeUpdateLoyaltyPhoneScreen()
  }

  private companion object {
    /**
     * Key under which save adds and removes its single error.
     */
    const val ERROR_TAG = "loyalty_phone"
  }
}
