/*
 * Shows a dialog that explains a bill's processing fees. The screen hangs under its parent key and
 * carries the FeeLabels for its title and message. Its Factory takes analytics and the browser
 * launcher from the BillHistoryView component and reads the current screen from the context's
 * Path. It then builds an alert whose buttons call back into the screen. Learn more logs the tap
 * and opens the fee URL, while dismiss only logs.
 */
package com.squareup.ui.activity.billhistory

import android.app.Dialog
import android.content.Context
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.BrowserLauncher
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import shadow.flow.path.Path

@DialogScreen(FeeInfoAlertScreen.Factory::class)
internal class FeeInfoAlertScreen(
  private val parentScreen: RegisterTreeKey,
  val feeLabels: FeeLabels
) : RegisterTreeKey(), MaybePersistent {

  override fun getParentKey(): Any = parentScreen

  internal fun onLearnMoreTapped(analytics: BillHistoryAnalytics, browserLauncher: BrowserLauncher) {
    analytics.tapFeeTransparencyAlertLearnMore()
    browserLauncher.launchBrowser(R.string.fee_url)
  }

  internal fun onDismissTapped(analytics: BillHistoryAnalytics) {
    analytics.tapFeeTransparencyAlertDismiss()
  }

  class Factory : DialogFactory {
    lateinit var analytics: BillHistoryAnalytics
    lateinit var browserLauncher: BrowserLauncher

    override fun create(context: Context): Single<out Dialog> {
      // The lateinit fields are set here, before createDialog. The button handlers read them, so
      // create must run before any tap.
      Components.component(context, BillHistoryView.Component::class.java).also { component ->
        analytics = component.analytics()
        browserLauncher = component.browserLauncher()
      }

      // The cast assumes the path in this context is a FeeInfoAlertScreen; any other screen throws
      // ClassCastException.
      val screen = Path.get(context) as FeeInfoAlertScreen

      return Single.just(createDialog(context, screen))
    }

    private fun createDialog(
      context: Context,
      screen: FeeInfoAlertScreen
    ): Dialog = ThemedAlertDialog.Builder(context).apply {
      setTitle(screen.feeLabels.titleId)
      setMessage(screen.feeLabels.messageId)
      setPositiveButton(R.string.fee_dialog_positive_button) { _, _ ->
        screen.onLearnMoreTapped(analytics, browserLauncher)
      }
      setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
      setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
      setNegativeButton(R.string.fee_dialog_negative_button) { _, _ ->
        screen.onDismissTapped(analytics)
      }
    }.create()
  }
}
