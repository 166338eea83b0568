/*
 * Feeds the activity section the customer's latest events. setContact points the event loader at
 * the contact's token. onLoad subscribes to the loader's results, flattens the pages into one list
 * and sends at most three rows, together with a flag for more. dropView ends that subscription
 * only when the current view is the one leaving.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Bundle
import com.squareup.crm.RolodexEventLoader
import com.squareup.datafetch.AbstractLoader.LoaderState
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Event
import com.squareup.text.TimeFormat
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.cards.CustomerActivityHelper
import com.squareup.ui.crm.v2.profile.ActivityListSectionView.Row
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * Loads the profile customer's latest activity through the event loader and gives the section its
 * rows: payments open the bill, messages the conversation, others their dashboard page.
 */
internal class ActivityListSectionPresenter @Inject constructor(
  private val helper: CustomerActivityHelper,
  private val dateFormat: DateFormat,
  @TimeFormat private val timeFormat: DateFormat,
  @Suppress("unused") private val locale: Locale,
  private val eventLoader: RolodexEventLoader,
  @Main private val threadEnforcer: ThreadEnforcer
) : ViewPresenter<ActivityListSectionView>() {
  /**
   * The one live subscription to the loader's results; it is replaced on each onLoad.
   */
  private var results: Disposable? = null

  fun setContact(contact: Contact) {
    threadEnforcer.confine()
    // A contact without a token leaves the loader's token as it was.
    contact.contact_token?.let(eventLoader::setContactToken)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // The earlier subscription is disposed first, so a second onLoad does not add a second
    // handler.
    results?.dispose()
    results = eventLoader.results().subscribe { state: LoaderState.Results<String, Event> ->
      if (hasView()) {
        val events = state.items.flatten()
        // Example: 5 events give 3 rows and true; 2 events with hasMore false give 2 rows and
        // false.
        view.setRows(events.take(MAX_EVENTS_SHOWN).map(::row), events.size > MAX_EVENTS_SHOWN || state.hasMore)
      }
    }
  }

  override fun dropView(view: ActivityListSectionView) {
    // Dropping a stale view leaves the subscription of the current view running.
    if (view == this.view) results?.dispose()
    super.dropView(view)
  }

  fun onEventClicked(event: Event) {
    // Only events tied to neither a bill nor a conversation open a link here, and only when the
    // helper reports one; other events do nothing in this method.
    if (event.bill_token == null && event.conversation_token == null && helper.hasLink(event)) {
      helper.openLink(event)
    }
  }

  private fun row(event: Event): Row {
    // instant_usec is in microseconds, so dividing by 1000 gives the milliseconds that Date takes.
    val time = event.occurred_at?.instant_usec?.let { Date(it / 1000) }
    val whenText = time?.let { "${dateFormat.format(it)} ${timeFormat.format(it)}" }
    // The subtitle and the time are joined with " · " and any null part is skipped; if both are
    // null, the text is empty.
    return Row(event, helper.title(event), listOfNotNull(event.subtitle, whenText).joinToString(" · "))
  }

  companion object {
    /**
     * Caps the rows shown; more events only set the flag passed to setRows.
     */
    const val MAX_EVENTS_SHOWN = 3
  }
}
