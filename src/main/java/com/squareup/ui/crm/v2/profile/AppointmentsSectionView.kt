/*
 * Shows up to three appointments under a header with an optional book action, and a view-all link
 * when there are more. Each setViewData call rebuilds the rows from the list it is given. Taps on
 * a row, on view all and on the header action are exposed as streams.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsDataRenderer.AppointmentItemViewModel
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import io.reactivex.Observable

/**
 * One of the profile's appointment lists (upcoming or past; the layout's title names which): the
 * first few appointments and "view all" when there are more. Hidden when the customer has none.
 */
class AppointmentsSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val viewAll = TextView(context).apply { setText(R.string.crm_view_all) }
  private val appointmentClicks = PublishRelay.create<AppointmentItemViewModel>()
  private val viewAllClicks = PublishRelay.create<Unit>()

  init {
    orientation = VERTICAL
    addView(header)
    addView(rows)
    addView(viewAll)
    // The title comes from the view's content description, which the layout attribute has set by
    // the time init runs; with none set, the title is empty.
    header.setTitle(contentDescription ?: "")
    viewAll.setOnClickListener { viewAllClicks.accept(Unit) }
  }

  /** Booking from the header is offered only in the customers applet. */
  fun setViewData(appointments: List<AppointmentItemViewModel>?, pathType: CrmScopeType) {
    // A null list counts as empty, which hides the whole section.
    val list = appointments.orEmpty()
    visibility = if (list.isEmpty()) GONE else VISIBLE
    header.setActionButton(
        context.getString(R.string.crm_appointments_book),
        if (pathType == VIEW_CUSTOMER_PROFILE_IN_APPLET) ActionButtonState.ENABLED else ActionButtonState.GONE
    )
    rows.removeAllViews()
    // Only MAX_SHOWN rows are built. For example, five appointments show three rows plus view all,
    // while exactly three show three rows and no view all.
    list.take(MAX_SHOWN).forEach { appointment ->
      rows.addView(ProfileLineRow(context).apply {
        setInfo(ProfileLineRow.ViewData(appointment.title, appointment.subtitle,
            ProfileLineRow.ViewData.Type.TEXT_LINK))
        setOnClickListener { appointmentClicks.accept(appointment) }
      })
    }
    viewAll.visibility = if (list.size > MAX_SHOWN) VISIBLE else GONE
  }

  /**
   * Forwards the header's own stream, so taps on the book action come straight from the header.
   */
  val sectionHeaderActionClicked: Observable<Unit> get() = header.onActionClicked()

  val appointmentClicked: Observable<AppointmentItemViewModel> get() = appointmentClicks

  val onViewAllClicked: Observable<Unit> get() = viewAllClicks

  private companion object {
    const val MAX_SHOWN = 3
  }
}
