/*
 * Defines the email collection screen key and its presenter. The key saves only its buyer path to
 * a parcel, and CREATOR rebuilds the key from it. The presenter checks the submitted address,
 * queues it with the last payment's tender id and shows thanks. After THANKS_MS it asks the runner
 * to end the buyer flow if this screen is still on top, and the thanks subscription also marks
 * that a submit went through.
 */
package com.squareup.ui.buyer.crm

import android.os.Bundle
import android.os.Parcel
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.payment.Transaction
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.queue.crm.EmailCollectionTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.sdk.reader.api.R
import com.squareup.text.Emails
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.main.InBuyerScope
import com.squareup.ui.main.TopScreenChecker
import com.squareup.util.Res
import dagger.Subcomponent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** The buyer may leave an email address for the seller's customer list. */
@WithComponent(EmailCollectionScreen.Component::class)
class EmailCollectionScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.email_collection_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  @Subcomponent
  interface Component {
    fun inject(view: EmailCollectionView)
  }

  /**
   * Queues the address the buyer gives with the payment's tender, thanks them, and then ends the
   * buyer flow, unless the screen is no longer on top; skipping ends it at once.
   */
  class Presenter @Inject constructor(
    analytics: EventStreamAnalytics,
    private val runner: BuyerScopeRunner,
    private val checkoutLogger: RealCheckoutInformationEventLogger,
    private val res: Res,
    private val tasks: RetrofitQueue,
    private val transaction: Transaction,
    @Main private val mainScheduler: Scheduler,
    @Main private val threadEnforcer: ThreadEnforcer,
    private val topScreenChecker: TopScreenChecker
  ) : ViewPresenter<EmailCollectionView>() {
    /**
     * Null until a valid submit; once set, further submits and skips are ignored, and onExitScope
     * disposes it.
     */
    private var thanks: Disposable? = null

    override fun onLoad(savedInstanceState: Bundle?) {
      // Logs the screen view only on first load, not when the presenter is restored from saved
      // state.
      if (savedInstanceState == null) checkoutLogger.showScreen()
    }

    fun onSubmit(email: String) {
      // Runs the @Main enforcer's check first, because thanks is read and written here without
      // locks.
      threadEnforcer.confine()
      val view = view ?: return
      if (thanks != null) return
      if (!Emails.isValid(email)) {
        view.showError(res.getString(R.string.email_collection_invalid))
        return
      }
      // Read only after validation, so an invalid address touches neither the receipt nor the
      // queue.
      val receipt = transaction.requireReceiptForLastPayment()
      checkoutLogger.userProvideEmail(receipt.payment.total.amount, receipt.payment.billId?.server_id)
      tasks.add(EmailCollectionTask(receipt.tenderIdPair?.server_id,
          Contact(profile = CustomerProfile(email_address = email.trim()))))
      view.showThanks()
      val screen = ContainerTreeKey.get<EmailCollectionScreen>(view.context)
      // Example: a submit at 0 ms shows thanks at once and the timer fires at 1,500 ms. If another
      // screen is on top by then, the filter drops the tick and this presenter does not end the
      // flow.
      thanks = Observable.timer(THANKS_MS, MILLISECONDS, mainScheduler)
          .filter { topScreenChecker.isOnTop(screen) }
          .subscribe { runner.startSeparatedPrintoutsOrCompleteBuyerFlow() }
    }

    fun onSkip() {
      // After a valid submit, skip does nothing, so it cannot end the flow a second time alongside
      // the timer.
      if (thanks == null) runner.startSeparatedPrintoutsOrCompleteBuyerFlow()
    }

    override fun onExitScope() {
      thanks?.dispose()
    }
  }

  companion object {
    private const val THANKS_MS = 1_500L

    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      EmailCollectionScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
