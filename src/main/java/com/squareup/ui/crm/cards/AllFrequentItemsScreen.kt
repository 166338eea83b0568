/*
 * A card screen whose presenter, on load, sets a back-arrow action bar that closes the screen
 * through the runner and fills the view with the names of the customer's frequent items. The
 * contact is read once per load, so the list does not follow later changes to it. Parceling writes
 * the crm path after the parent's data, and CREATOR reads it back.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** Every item the customer buys often, most bought first. */
@CardScreen @WithComponent(AllFrequentItemsScreen.Component::class)
class AllFrequentItemsScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.crm_all_frequent_items_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component {
    fun inject(view: AllFrequentItemsView)
  }

  interface Runner {
    fun getContactForAllFrequentItemsScreen(): Contact
    fun closeAllFrequentItemsScreen()
  }

  class Presenter @Inject constructor(
    private val runner: Runner,
    private val res: Res
  ) : ViewPresenter<AllFrequentItemsView>() {
    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      view.setActionBarConfig(
          MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.crm_frequent_items_title))
              .showUpButton { runner.closeAllFrequentItemsScreen() }
              .build()
      )
      // A missing buyer summary or frequent-item list becomes an empty list, so the view shows no
      // rows.
      view.setItems(runner.getContactForAllFrequentItemsScreen().buyer_summary?.frequent_items.orEmpty())
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AllFrequentItemsScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The path read back must not be null, or the !! throws.
      AllFrequentItemsScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
