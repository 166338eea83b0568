/*
 * Keeps the loyalty section in step with the runner. On load it combines the runner's loading
 * state with its loyalty status. While a view is attached, it renders either a loading or error
 * message, or the customer's points, phone and reward rows. Menu and see-all clicks from the view
 * go straight back to the runner.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Bundle
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.ui.RewardAdapterHelper
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.LongForm
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState
import com.squareup.ui.crm.v2.ViewCustomerCoordinator
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * The profile's loyalty section: the customer's points and the reward tiers they can redeem, once
 * the runner has loaded the customer's loyalty status.
 */
class LoyaltySectionPresenter @Inject constructor(
  private val phoneNumberHelper: PhoneNumberHelper,
  private val res: Res,
  private val runner: ViewCustomerCoordinator.Runner,
  private val loyaltySettings: LoyaltySettings,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val rewardAdapterHelper: RewardAdapterHelper,
  @LongForm private val dateFormat: DateFormat,
  private val locale: Locale,
  private val features: Features,
  private val rewardRecyclerViewHelper: RewardRecyclerViewHelper,
  private val countryCodeProvider: MerchantCountryCodeProvider
) : ViewPresenter<LoyaltySectionView>() {
  private var subscription: Disposable? = null

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // onLoad can run again for a new view, so the old stream is disposed first and only one
    // subscription is live at a time.
    subscription?.dispose()
    // combineLatest emits only after both sources have emitted. The empty status lets the loading
    // state render before any real status arrives.
    subscription = Observable.combineLatest(runner.loyaltyLoadingState(),
        runner.loyaltyStatus().startWith(GetLoyaltyStatusForContactResponse.Builder().build())
    ) { state, status -> state to status }
        .subscribe { (state, status) -> if (hasView()) show(state, status) }
  }

  override fun dropView(view: LoyaltySectionView) {
    // Only dropping the current view stops the stream. Dropping a stale view leaves the live one
    // subscribed.
    if (view == this.view) subscription?.dispose()
    super.dropView(view)
  }

  private fun show(state: ContactLoadingState, status: GetLoyaltyStatusForContactResponse) {
    // Any state other than VALID shows a message and ignores the status. The message is the error
    // one only for ERROR.
    if (state != ContactLoadingState.VALID) {
      view.showLoading(state == ContactLoadingState.ERROR)
      return
    }
    val points = LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(status)
    // When redemption is off, reward rows are built as if no points can be spent, while the points
    // line still formats the full balance. For example, a balance of 120 gives rows built with 0.
    val spendable = if (loyaltySettings.canRedeemPoints()) points else 0
    // This is null if any link from account to phone number is missing, and the view then hides
    // the phone line.
    val phone = status.loyalty_account?.contact?.profile?.phone_number
        ?.let(phoneNumberHelper::format)
    view.showStatus(
        title = res.getString(R.string.crm_loyalty_section_header).uppercase(locale),
        points = pointsTermsFormatter.pointsWithSuffix(points),
        phone = phone,
        rows = rewardRecyclerViewHelper.createRowData(spendable, runner.holdsCoupons,
            onRewardRowRemoved = { runner.unredeemRewardTier(tierProto.toRewardTier()) },
            onRewardRowRedeemed = { runner.rewardTierClicked(tierProto.toRewardTier()) })
    )
  }

  fun onMenuClicked() = runner.showLoyaltySectionDropDown()

  fun onSeeAllRewardTiersClicked() = runner.seeAllRewardTiersClicked()
}
