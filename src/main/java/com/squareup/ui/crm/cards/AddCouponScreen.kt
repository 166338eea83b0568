/*
 * A card screen whose presenter tracks the amount the seller types and, on the primary action,
 * stores a fixed discount in AddCouponState and closes the screen through the runner. The view
 * reports every edit through onAmountChanged; the presenter keeps only positive amounts, and the
 * primary button is enabled only while it holds one. The screen parcels its crm path after the
 * parent's data, and CREATOR reads it back in that order.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.api.items.Discount
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.coupon.AddCouponState
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import dagger.Subcomponent
import java.util.UUID
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** The seller types the amount of a coupon to send the customer with a message. */
@CardScreen @WithComponent(AddCouponScreen.Component::class)
class AddCouponScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.crm_add_coupon_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component {
    fun inject(view: AddCouponView)
  }

  interface Runner {
    fun closeAddCouponScreen()
  }

  class Presenter @Inject constructor(
    private val runner: Runner,
    private val res: Res,
    private val state: AddCouponState,
    private val threadEnforcer: ThreadEnforcer
  ) : ViewPresenter<AddCouponView>() {
    /**
     * Null while the field is blank or not positive; addCoupon does nothing while it is null.
     */
    private var amount: Money? = null

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      updateActionBar()
    }

    /** The typed amount, or null while the field is blank. */
    fun onAmountChanged(typed: Money?) {
      threadEnforcer.confine()
      // A null amount field counts as 0, so typing 0 or clearing the field gives null and disables
      // the button, while 5 is kept.
      amount = typed?.takeIf { (it.amount ?: 0L) > 0L }
      updateActionBar()
    }

    private fun updateActionBar() {
      // onAmountChanged can run with no view; onLoad rebuilds the bar once a view is taken, so the
      // skipped update is made up then.
      if (!hasView()) return
      view.setActionBarConfig(
          MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_add_coupon_title))
              .showUpButton { runner.closeAddCouponScreen() }
              .setPrimaryButtonText(res.getString(R.string.crm_add_coupon_add))
              .setPrimaryButtonEnabled(amount != null)
              .showPrimaryButton { addCoupon() }
              .build()
      )
    }

    private fun addCoupon() {
      // With no amount, the tap does nothing and the screen stays open.
      val chosen = amount ?: return
      state.setDiscount(
          Discount.Builder()
              .id(UUID.randomUUID().toString())
              .name(res.getString(R.string.crm_add_coupon_name))
              .amount(Dineros.toDineroOrNull(chosen))
              .discount_type(Discount.DiscountType.FIXED)
              .build()
      )
      runner.closeAddCouponScreen()
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddCouponScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The path read back must not be null, or the !! throws.
      AddCouponScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
