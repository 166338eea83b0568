/*
 * Shows the customer's coupons as a vertical stack: a section header, one text row per coupon and
 * a view-all link. The presenter is injected from the context's component, taken on window attach
 * and dropped on detach, and it calls showCoupons with each loyalty status. Clicks leave as
 * observables, manage through the header's action and view-all through a relay.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.Components
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import io.reactivex.Observable
import javax.inject.Inject

/** The customer's coupons: a header with "manage", the first few coupons and "view all". */
class RewardsSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  interface Component {
    fun inject(view: RewardsSectionView)
  }

  @Inject internal lateinit var presenter: RewardsSectionPresenter

  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val viewAll = TextView(context).apply { setText(R.string.crm_view_all) }
  private val viewAllClicks = PublishRelay.create<Unit>()

  init {
    orientation = VERTICAL
    // The layout editor has no component, so injection is skipped there.
    if (!isInEditMode) Components.component(context, Component::class.java).inject(this)
    addView(header)
    addView(rows)
    addView(viewAll)
    viewAll.setOnClickListener { viewAllClicks.accept(Unit) }
    // Hidden from the start, so nothing shows until showCoupons gets a non-empty list.
    visibility = GONE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The presenter ends its loyalty subscription only when this is its current view.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setContact(contact: Contact) = presenter.setContact(contact)

  /** Hidden while the customer has no coupons. */
  fun showCoupons(title: String, coupons: List<String>, hasMore: Boolean, canManage: Boolean) {
    visibility = if (coupons.isEmpty()) GONE else VISIBLE
    header.setTitle(title)
    header.setActionButton(context.getString(R.string.crm_rewards_manage),
        if (canManage) ActionButtonState.ENABLED else ActionButtonState.GONE)
    // Rows are rebuilt on every call, so a shorter list leaves no stale rows behind.
    rows.removeAllViews()
    coupons.forEach { rows.addView(TextView(context).apply { text = it }) }
    viewAll.visibility = if (hasMore) VISIBLE else GONE
  }

  fun manageClicked(): Observable<Unit> = header.onActionClicked()

  /**
   * A PublishRelay does not replay, so taps made before anyone subscribes are lost.
   */
  fun onViewAllClicked(): Observable<Unit> = viewAllClicks
}
