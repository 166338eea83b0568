/*
 * Shows the runner's appointments of one type. On attach it titles the action bar by type, routes
 * the up button and back to closing the screen, and subscribes to the runner's appointments of
 * that type. Each emitted list rebuilds the rows: one row per appointment with its title and
 * subtitle, and tapping a row opens that appointment's detail by id and occurrence. Factory holds
 * the dependencies all coordinators share, so only the type varies.
 */
package com.squareup.ui.crm.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.cards.AllAppointmentsScreen.Type
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.Rx2Views
import com.squareup.workflow.pos.ui.setBackHandler
import shadow.com.squareup.coordinators.Coordinator

/** Lists the runner's appointments of one [Type]. */
class AllAppointmentsCoordinator(
  private val runner: AllAppointmentsScreen.Runner,
  private val res: Res,
  private val threadEnforcer: ThreadEnforcer,
  private val type: Type
) : Coordinator() {
  class Factory(
    private val runner: AllAppointmentsScreen.Runner,
    private val res: Res,
    private val threadEnforcer: ThreadEnforcer
  ) {
    fun create(type: Type) = AllAppointmentsCoordinator(runner, res, threadEnforcer, type)
  }

  override fun attach(view: View) {
    super.attach(view)
    // Only UPCOMING gets the upcoming title; PAST gets the past title.
    val title = if (type == Type.UPCOMING) R.string.crm_appointments_upcoming_title else R.string.crm_appointments_past_title
    ActionBarView.findIn(view).setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(title))
            .showUpButton { runner.closeAllAppointmentsScreen() }
            .build()
    )
    view.setBackHandler { runner.closeAllAppointmentsScreen() }
    val rows = Views.findById<ViewGroup>(view, R.id.crm_all_appointments)
    Rx2Views.disposeOnDetach(view) {
      runner.appointments(type).subscribe { appointments ->
        threadEnforcer.confine()
        // Each list replaces the previous rows, so an empty list leaves none.
        rows.removeAllViews()
        appointments.forEach { appointment ->
          val row = LayoutInflater.from(view.context).inflate(R.layout.crm_cards_row, rows, false)
          row.findViewById<TextView>(R.id.crm_cards_row_title).text = appointment.title
          // A null subtitle shows as empty text.
          row.findViewById<TextView>(R.id.crm_cards_row_subtitle).text = appointment.subtitle
          row.setOnClickListener {
            // The row keeps its own appointment, so each tap opens the occurrence that row shows.
            runner.showAppointmentDetail(appointment.appointmentId, appointment.occurrence)
          }
          rows.addView(row)
        }
      }
    }
  }
}
