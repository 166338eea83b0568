/*
 * Stacks the loyalty section vertically: header, points, phone, rewards list and see-all link. The
 * view hands itself to the presenter on attach and takes itself back on detach. In between, the
 * presenter calls showLoading or showStatus, and the view forwards header-menu and see-all clicks
 * to it.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import javax.inject.Inject
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.toDataSource

/** The profile's loyalty section: points, phone, the reward tiers to redeem and "see all". */
class LoyaltySectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  interface Component {
    fun inject(view: LoyaltySectionView)
  }

  @Inject lateinit var presenter: LoyaltySectionPresenter
  @Inject lateinit var rewardRecyclerViewHelper: RewardRecyclerViewHelper

  private val header = ProfileSectionHeader(context)
  private val pointsView = TextView(context)
  private val phoneView = TextView(context)
  private val rewardsList = RecyclerView(context)
  private val seeAll = TextView(context).apply { setText(R.string.crm_loyalty_see_all_rewards) }
  private val recycler: Recycler<CompactLoyaltyRewardRow>

  init {
    orientation = VERTICAL
    // Injection must come before createRecyclerFor below, which uses the injected helper. It is
    // skipped in the layout editor.
    if (!isInEditMode) Components.component(context, Component::class.java).inject(this)
    // The order of addView calls is the on-screen order, top to bottom.
    listOf(header, pointsView, phoneView, rewardsList, seeAll).forEach(::addView)
    recycler = rewardRecyclerViewHelper.createRecyclerFor(rewardsList)
    header.setActionButton(context.getString(R.string.crm_loyalty_section_menu), ActionButtonState.ENABLED)
    header.onActionClicked().subscribe { presenter.onMenuClicked() }
    seeAll.setOnClickListener { presenter.onSeeAllRewardTiersClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun showLoading(failed: Boolean) {
    // Loading and error reuse the points line for their message and hide every view below it. The
    // header keeps whatever title it last had.
    pointsView.setText(if (failed) R.string.crm_loyalty_load_error else R.string.crm_loyalty_loading)
    phoneView.visibility = GONE
    rewardsList.visibility = GONE
    seeAll.visibility = GONE
  }

  fun showStatus(title: String, points: String, phone: String?, rows: List<CompactLoyaltyRewardRow>) {
    header.setTitle(title)
    pointsView.text = points
    phoneView.text = phone
    // A null phone hides the line rather than showing it empty.
    phoneView.visibility = if (phone == null) GONE else VISIBLE
    rewardsList.visibility = if (rows.isEmpty()) GONE else VISIBLE
    // The see-all link follows the rewards list: both are hidden when there are no rows.
    seeAll.visibility = if (rows.isEmpty()) GONE else VISIBLE
    recycler.update { data = rows.toDataSource() }
  }
}
