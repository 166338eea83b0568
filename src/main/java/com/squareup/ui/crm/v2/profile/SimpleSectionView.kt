/*
 * Draws a generic profile section from a ViewData value. setViewData sets the header's title and
 * action, rebuilds one ProfileLineRow per row, and shows the call-to-action button only when its
 * text is present. Taps leave as observables: the header action through onEditButtonClicked and
 * the button through ctaButtonClicked. Every row shares one relay for field help requests.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crm.profile.fieldhelp.FieldHelpDialogProps
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileSectionHeader
import io.reactivex.Observable

/**
 * A customer profile section: a header, one row per line of data and, when the data names one, a
 * call-to-action button below them.
 */
class SimpleSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  data class ViewData(
    val title: String,
    val actionText: String?,
    val actionButtonState: ProfileSectionHeader.ActionButtonState,
    val rows: List<ProfileLineRow.ViewData>,
    val ctaButtonText: String?
  )

  private val header = ProfileSectionHeader(context)
  private val rowsView = LinearLayout(context).apply { orientation = VERTICAL }
  private val ctaButton = TextView(context)
  private val ctaClicks = PublishRelay.create<Unit>()

  /** Emits the help dialog a masked row's help link asks for. */
  val fieldHelpDialogPropsRelay: BehaviorRelay<FieldHelpDialogProps> = BehaviorRelay.create()

  val ctaButtonClicked: Observable<Unit> get() = ctaClicks

  init {
    orientation = VERTICAL
    addView(header)
    addView(rowsView)
    addView(ctaButton)
    ctaButton.setOnClickListener { ctaClicks.accept(Unit) }
  }

  fun setViewData(data: ViewData) {
    header.setTitle(data.title)
    header.setActionButton(data.actionText, data.actionButtonState)
    // Cleared first, so each call shows exactly the rows of its data and none left from earlier
    // calls.
    rowsView.removeAllViews()
    data.rows.forEach { line ->
      rowsView.addView(ProfileLineRow(context).apply { setInfo(line, fieldHelpDialogPropsRelay) })
    }
    ctaButton.text = data.ctaButtonText
    ctaButton.visibility = if (data.ctaButtonText == null) View.GONE else View.VISIBLE
  }

  fun onEditButtonClicked(): Observable<Unit> = header.onActionClicked()
}
