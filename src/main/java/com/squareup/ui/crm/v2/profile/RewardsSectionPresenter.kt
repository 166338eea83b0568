/*
 * Feeds a RewardsSectionView from the runner's loyalty status: onLoad subscribes, and each status
 * that arrives while a view is attached becomes an uppercased title, at most three formatted
 * coupons, a more-flag and a manage-flag. setContact only stores the contact token, which show
 * reads on each later status.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Bundle
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.v2.ViewCustomerCoordinator
import com.squareup.ui.library.coupon.CouponDiscountFormatter
import com.squareup.util.Res
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** The profile's coupons and rewards: the customer's unused coupons, each with its discount. */
internal class RewardsSectionPresenter @Inject constructor(
  private val couponDiscountFormatter: CouponDiscountFormatter,
  private val res: Res,
  private val locale: Locale,
  private val runner: ViewCustomerCoordinator.Runner
) : ViewPresenter<RewardsSectionView>() {
  private var subscription: Disposable? = null
  private var contactToken: String? = null

  fun setContact(contact: Contact) {
    contactToken = contact.contact_token
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Disposing the earlier subscription first keeps a reloaded presenter from being fed by two
    // streams.
    subscription?.dispose()
    subscription = runner.loyaltyStatus().subscribe { status ->
      if (hasView()) show(status.coupon)
    }
  }

  override fun dropView(view: RewardsSectionView) {
    // Only dropping the current view ends the subscription; dropping a stale view leaves it
    // running.
    if (view == this.view) subscription?.dispose()
    super.dropView(view)
  }

  private fun show(coupons: List<Coupon>) {
    // With five coupons, three rows show and hasMore is true; with exactly three, hasMore is
    // false. A status that arrives before setContact hides manage until the next status.
    view.showCoupons(
        title = res.getString(R.string.crm_rewards_section_header).uppercase(locale),
        coupons = coupons.take(MAX_COUPONS_SHOWN).map(couponDiscountFormatter::format),
        hasMore = coupons.size > MAX_COUPONS_SHOWN,
        canManage = !runner.isViewCustomerReadOnly && contactToken != null
    )
  }

  companion object {
    const val MAX_COUPONS_SHOWN = 3
  }
}
