/*
 * Shows a customer's activity events as a header, a column of tappable rows and a view-all link,
 * and turns taps into streams. The presenter is injected on construction, takes the view when it
 * is attached and drops it when it is detached, and sends rows back through setRows. setContact
 * only forwards to the presenter, so the presenter decides which rows appear. A tapped row is
 * routed by what its event holds: a bill goes to the payment stream, a conversation to the
 * conversation stream, and anything else back to the presenter.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.Components
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Event
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileSectionHeader
import io.reactivex.Observable
import javax.inject.Inject

/** The profile's latest activity: payments, messages and other events, and "view all". */
class ActivityListSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  interface Component {
    fun inject(view: ActivityListSectionView)
  }

  /** A payment row's bill, for the bill history screen. */
  class PaymentDetails(
    @JvmField val title: String,
    @JvmField val token: String,
    @JvmField val unitToken: String?
  )

  class Row(val event: Event, val title: String, val subtitle: String)

  @Inject internal lateinit var presenter: ActivityListSectionPresenter

  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val viewAll = TextView(context).apply { setText(R.string.crm_view_all) }
  private val conversationClicks = PublishRelay.create<String>()
  private val paymentClicks = PublishRelay.create<PaymentDetails>()
  private val viewAllClicks = PublishRelay.create<Unit>()

  init {
    orientation = VERTICAL
    addView(header)
    addView(rows)
    addView(viewAll)
    header.setTitle(context.getString(R.string.crm_activity_list_header))
    viewAll.setOnClickListener { viewAllClicks.accept(Unit) }
    // Layout previews have no component to inject from, so injection is skipped there and
    // presenter stays unset.
    if (!isInEditMode) Components.component(context, Component::class.java).inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, the reverse of the order in
    // onAttachedToWindow.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setContact(contact: Contact) = presenter.setContact(contact)

  internal fun setRows(events: List<Row>, hasMore: Boolean) {
    // An empty list hides the whole section, header and view all included.
    visibility = if (events.isEmpty()) GONE else VISIBLE
    // Old rows are removed first, so each call replaces the rows rather than appending to them.
    rows.removeAllViews()
    events.forEach { row ->
      rows.addView(ProfileLineRow(context).apply {
        setInfo(ProfileLineRow.ViewData(row.title, row.subtitle, ProfileLineRow.ViewData.Type.TEXT))
        setOnClickListener { onRowClicked(row) }
      })
    }
    viewAll.visibility = if (hasMore) VISIBLE else GONE
  }

  private fun onRowClicked(row: Row) {
    val event = row.event
    when {
      // The bill token is checked first, so an event with both a bill and a conversation token
      // opens the bill.
      event.bill_token != null -> paymentClicks.accept(PaymentDetails(row.title, event.bill_token, event.unit_token))
      event.conversation_token != null -> conversationClicks.accept(event.conversation_token)
      else -> presenter.onEventClicked(event)
    }
  }

  fun onConversationClicked(): Observable<String> = conversationClicks

  fun onPaymentClicked(): Observable<PaymentDetails> = paymentClicks

  fun onViewAllClicked(): Observable<Unit> = viewAllClicks
}
