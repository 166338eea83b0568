/*
 * Defines a card screen that inflates R.layout.crm_adjust_points in the GROW_OVER spot and gets
 * its coordinator from a Dagger subcomponent scoped to this screen. Runner is the contract for the
 * adjustment state: amounts go in through enterAdjustment and come back through currentAdjustment,
 * saveAdjustmentAmount commits them, and adjustPointsLoadingState reports the save's progress. The
 * screen survives a parcel round trip by writing its crmPath and reading it back in CREATOR.
 */
package com.squareup.ui.crm.cards.loyalty

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

@CardScreen @WithComponent(AdjustPointsScreen.Component::class)
public class AdjustPointsScreen(
  crmPath: RegisterTreeKey?
) : InCrmScope(crmPath), LayoutScreen, HasSpot, CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_adjust_points
  override fun getSpot(context: Context): Spot = Spots.GROW_OVER
  /**
   * The lookup walks from the view to this screen's Component, so the view must sit inside that
   * scope, and each call asks the component for a coordinator.
   */
  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, Component::class.java).adjustPointsCoordinator()

  /**
   * Because it extends ErrorsBarView.Component, this subcomponent also exposes that component's
   * provision methods to views in the screen.
   */
  @SingleIn(AdjustPointsScreen::class)
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component : ErrorsBarView.Component {
    fun adjustPointsCoordinator(): AdjustPointsCoordinator
  }

  public interface Runner {
    public fun canGoNegative(): Boolean
    public fun setAdjustReason(reason: LoyaltyServiceHelper.AdjustPointsReason)

    public fun enterAdjustment(amount: Int)
    public fun currentAdjustment(): Observable<Int>

    public fun shouldShowSmsDisclaimer(): Boolean
    public fun saveAdjustmentAmount()
    public fun adjustPointsLoadingState(): Observable<AdjustPointsLoadingState>

    public fun closeAdjustPointsScreen()

    public val loyaltyStatusPoints: Int
    public val adjustmentType: ViewLoyaltyBalanceScreen.Runner.AdjustmentType
  }

  enum class AdjustPointsLoadingState {
    NOT_SAVED_YET,
    LOADING,
    ERROR,
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AdjustPointsScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          // Reads back the one RegisterTreeKey that doWriteToParcel appends, and the !! means a
          // null crmPath can't be restored.
          AdjustPointsScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
        }
  }
  /**
   * The superclass data goes first and crmPath last, and the CREATOR block reads only that key, so
   * the two must stay in step.
   */
  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(crmPath, flags)
  }

}
