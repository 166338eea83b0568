/*
 * Builds the loyalty menu as a dialog. The factory looks up the screen's subcomponent from the
 * context and titles the dialog with the runner's current points, formatted by the points
 * formatter. It then lists one item per action, each wired to a runner method. The screen itself
 * carries only its CRM path, which it writes to a parcel and reads back.
 */
package com.squareup.ui.crm.v2.profile

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** The loyalty section's menu: the customer's balance as its title and what can be done to it. */
@DialogScreen(LoyaltySectionBottomDialogScreen.Factory::class)
@WithComponent(LoyaltySectionBottomDialogScreen.Component::class)
class LoyaltySectionBottomDialogScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  /**
   * Writes crmPath so that CREATOR can rebuild the screen from it; the writer and reader must
   * agree on this single parcelable.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val component = Components.component(context, Component::class.java)
      val runner = component.runner()
      // The order of this list is the menu order. The click index `which` picks the pair at the
      // same position, so each label stays tied to its own action.
      val actions: List<Pair<Int, () -> Unit>> = listOf(
          R.string.crm_loyalty_adjust_points to runner::showAdjustPointsScreen,
          R.string.crm_loyalty_expiring_points to runner::showExpiringPointsScreen,
          R.string.crm_loyalty_edit_phone to runner::showUpdateLoyaltyPhoneScreen,
          R.string.crm_loyalty_send_status to runner::showConfirmSendLoyaltyStatusDialog,
          R.string.crm_loyalty_delete_account to runner::showDeleteLoyaltyAccountConfirmation
      )
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(component.pointsFormatter().pointsWithSuffix(runner.currentLoyaltyPoints()))
              .setItems(actions.map { context.getString(it.first) }.toTypedArray()) { _, which ->
                actions[which].second()
              }
              .setOnCancelListener { runner.closeLoyaltySectionDropDown() }
              .create()
      )
    }
  }

  @Subcomponent
  interface Component {
    fun runner(): Runner
    fun pointsFormatter(): PointsTermsFormatter
  }

  interface Runner {
    fun currentLoyaltyPoints(): Int
    fun showAdjustPointsScreen()
    fun showExpiringPointsScreen()
    fun showUpdateLoyaltyPhoneScreen()
    fun showConfirmSendLoyaltyStatusDialog()
    fun showDeleteLoyaltyAccountConfirmation()
    fun closeLoyaltySectionDropDown()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LoyaltySectionBottomDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel {
        // The !! throws if the parcel holds no path.
        LoyaltySectionBottomDialogScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
      }
  }
}
