/*
 * Shows the customer's full activity in a card, parcelled as just the scope path. On load the
 * presenter points the event loader at the Runner's contact and subscribes to its results. The
 * view gets every loaded page as one flat list of events paired with subtitles, plus whether more
 * remain. Load-more asks the loader for another page of 20 events. Tapping an event opens its
 * bill, its conversation or its web page, checked in that order. Dropping the current view ends
 * the subscription.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.crm.RolodexEventLoader
import com.squareup.datafetch.AbstractLoader.LoaderState
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Event
import com.squareup.sdk.reader.api.R
import com.squareup.text.TimeFormat
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import dagger.Subcomponent
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** The customer's whole activity list, under the customer scope [crmPath]. */
@CardScreen @WithComponent(CustomerActivityScreen.Component::class)
class CustomerActivityScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.crm_customer_activity_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component {
    fun inject(view: CustomerActivityView)
  }

  interface Runner {
    fun getContactForCustomerActivityScreen(): Contact
    fun showBillHistoryScreen(transactionTitle: String, transactionToken: String, unitToken: String?)
    fun showConversationScreen(conversationToken: String)
    fun closeCustomerActivityScreen()
  }

  /**
   * Pages through the customer's events with the scope's loader: payments open their bill,
   * messages their conversation, others their dashboard page.
   */
  class Presenter @Inject constructor(
    private val runner: Runner,
    private val helper: CustomerActivityHelper,
    private val eventLoader: RolodexEventLoader,
    private val threadEnforcer: ThreadEnforcer,
    private val dateFormat: DateFormat,
    @TimeFormat private val timeFormat: DateFormat,
    private val locale: Locale,
    private val res: Res
  ) : ViewPresenter<CustomerActivityView>() {
    private var results: Disposable? = null

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      view.setActionBarConfig(
          MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.crm_activity_all_title))
              .showUpButton { runner.closeCustomerActivityScreen() }
              .build()
      )
      // A contact with no token leaves the loader's contact as it was.
      runner.getContactForCustomerActivityScreen().contact_token?.let(eventLoader::setContactToken)
      // Any earlier subscription is disposed first, so loading the view again leaves one
      // subscriber.
      results?.dispose()
      results = eventLoader.results().subscribe { state: LoaderState.Results<String, Event> ->
        threadEnforcer.confine()
        // Example: pages [[a, b], [c]] become a, b, c, each paired with its subtitle. The view may
        // be gone by the time a result arrives, hence the hasView check.
        if (hasView()) view.setEvents(state.items.flatten().map { it to subtitle(it) }, state.hasMore)
      }
    }

    override fun dropView(view: CustomerActivityView) {
      // Disposes only when the dropped view is the current one, so dropping a stale view keeps the
      // live subscription.
      if (view == this.view) results?.dispose()
      super.dropView(view)
    }

    /**
     * Falls back to the untitled-event string when the event has no title.
     */
    fun title(event: Event) = helper.title(event)

    fun onLoadMoreClicked() = eventLoader.loadMore(PAGE_SIZE)

    fun onEventClicked(event: Event) {
      // The order settles ties. An event with both a bill and a conversation token opens the bill,
      // and one with none of the three does nothing.
      when {
        event.bill_token != null -> runner.showBillHistoryScreen(helper.title(event), event.bill_token, event.unit_token)
        event.conversation_token != null -> runner.showConversationScreen(event.conversation_token)
        helper.hasLink(event) -> helper.openLink(event)
      }
    }

    private fun subtitle(event: Event): String {
      val time = event.occurred_at?.let { ProtoTimes.asDate(it, locale) }
      val whenText = time?.let { "${dateFormat.format(it)} ${timeFormat.format(it)}" }
      // Example: subtitle "Paid" with a time gives "Paid · <date> <time>". A missing time leaves
      // just "Paid", and both missing gives an empty string.
      return listOfNotNull(event.subtitle, whenText).joinToString(" · ")
    }

    private companion object {
      const val PAGE_SIZE = 20
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerActivityScreen> = ContainerTreeKey.PathCreator.fromParcel {
      CustomerActivityScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
