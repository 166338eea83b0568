/*
 * Drives the referral screen by filling its views from data that ReferralRunner streams to it. On
 * attach it looks up every child view, sets up the action bar or a "later" button depending on the
 * screen's style, and then subscribes to the runner's referral data through the glass spinner.
 * Each error-free emission is stored and shown, either as a balance block with an expiry date or
 * as a title with an image. Both subscriptions end when the view detaches, and the invite button
 * hands the stored data back to the runner.
 */
package com.squareup.referrals

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.referrals.ReferralScreen.Style
import com.squareup.register.widgets.GlassSpinner
import com.squareup.sdk.reader.api.R
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.Rx2Views
import com.squareup.widgets.MessageView
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.flow.path.Path

class ReferralCoordinator @Inject constructor(
  private val res: Res,
  private val referralRunner: ReferralRunner,
  private val device: Device,
  private val spinner: GlassSpinner
) : Coordinator() {
  private lateinit var inviteFriendsButton: Button
  private lateinit var balanceAmountView: MessageView
  private lateinit var dueDateView: MessageView
  private lateinit var balanceView: LinearLayout
  private lateinit var urlView: TextView
  private lateinit var glyphView: SquareGlyphView
  private lateinit var titleView: MessageView
  private lateinit var messageView: MessageView
  private lateinit var laterButton: Button
  private lateinit var actionBar: MarinActionBar

  private lateinit var referralData: ReferralRunner.ReferralData

  /**
   * bindViews must run first, because every step below reads the lateinit view fields it assigns.
   */
  override fun attach(view: View) {
    bindViews(view)

    // The screen is read from the Flow path held by the view's context, and the cast throws if
    // that path is not a ReferralScreen.
    val screen = Path.get(view.context) as ReferralScreen

    when (screen.style) {
      // Onboarding hides the action bar and offers a visible "later" button instead, so the user
      // still has a way to dismiss the screen.
      Style.ONBOARDING -> {
        actionBar.hide()
        laterButton.run {
          visibility = View.VISIBLE
          setOnClickListener { referralRunner.onUserDismissed() }
        }
        view.setBackgroundResource(R.color.marin_window_background)
      }
      Style.ACTION_BAR -> actionBarWithUp()
      Style.ACTION_BAR_MAYBE_MASTER_DETAIL -> {
        // Phones and portrait devices under 10 inches get an up button. Larger devices show only
        // the title, with no way back from the bar.
        if (device.isPhoneOrPortraitLessThan10Inches) {
          actionBarWithUp()
        } else {
          actionBarWithoutUp()
        }
      }
    }

    // The tap hands the referralData last stored by setData to the runner.
    inviteFriendsButton.setOnClickListener(Debouncers.debounce { onReferralTapped() })

    Rx2Views.disposeOnDetach(view) {
      referralRunner.referralViewData()
          .compose(spinner.spinnerTransform(R.string.loading))
          .subscribe {
            // Emissions with hasError set are dropped, so the views keep whatever they showed
            // before.
            if (!it.hasError) {
              // The phone-landscape check is made again on each emission, so it follows rotation
              // between updates.
              setData(it, device.isPhone && device.isLandscape)
            }
          }
    }

    Rx2Views.disposeOnDetach(view) {
      spinner.showOrHideSpinner(view.context)
    }
  }

  private fun actionBarWithoutUp() {
    actionBar.setTitleNoUpButton(res.getString(R.string.referral_get_free_processing))
  }

  private fun actionBarWithUp() {
    actionBar.setUpButtonTextBackArrow(res.getString(R.string.referral_get_free_processing))
    actionBar.showUpButton { referralRunner.onUserDismissed() }
  }

  private fun setData(
    referralData: ReferralRunner.ReferralData,
    isPhoneLandscape: Boolean
  ) {
    // The data is kept so that a later invite tap can pass it to launchReferralIntent.
    this.referralData = referralData

    // When hasBalance() is true, the expiry and amount replace the image and title. Otherwise the
    // balance block is hidden.
    if (referralData.hasBalance()) {
      setBalanceView(referralData.expiresAt, referralData.balance)
    } else {
      setNoBalanceView(isPhoneLandscape)
    }

    titleView.text = referralData.freeProcessingTitle
    messageView.text = referralData.freeProcessingNote
    inviteFriendsButton.visibility = View.VISIBLE
    urlView.text = referralData.prettyUrl
  }

  private fun setNoBalanceView(isPhoneLandscape: Boolean) {
    // Without a balance, show the title, and the image unless the phone is in landscape
    balanceView.visibility = View.GONE
    // On a landscape phone the image stays hidden, and only the title and message are shown.
    if (isPhoneLandscape) {
      glyphView.visibility = View.GONE
    } else {
      glyphView.visibility = View.VISIBLE
    }
    titleView.visibility = View.VISIBLE
  }

  private fun setBalanceView(
    expiresAt: CharSequence,
    amount: CharSequence
  ) {
    // With a balance, show it in place of the image and the title
    glyphView.visibility = View.GONE
    titleView.visibility = View.GONE

    balanceView.visibility = View.VISIBLE
    dueDateView.text = expiresAt
    balanceAmountView.text = amount
  }

  private fun onReferralTapped() {
    // The activity used to launch the intent comes from urlView's context.
    val activity = Views.getActivity(urlView)
    referralRunner.launchReferralIntent(activity, referralData)
  }

  private fun bindViews(view: View) {
    // The stored action bar is the presenter of the ActionBarView, not the view itself.
    actionBar = (Views.findById<View>(view, R.id.stable_action_bar) as ActionBarView).presenter
    inviteFriendsButton = Views.findById(view, R.id.referral_button)
    laterButton = Views.findById(view, R.id.later_button)
    messageView = Views.findById(view, R.id.referral_message)
    titleView = Views.findById(view, R.id.referral_title)
    dueDateView = Views.findById(view, R.id.balance_due_date)
    balanceAmountView = Views.findById(view, R.id.balance_amount)
    balanceView = Views.findById(view, R.id.balance)
    glyphView = Views.findById(view, R.id.referral_glyph)
    urlView = Views.findById(view, R.id.referral_link)
  }
}
