/*
 * A screen key in the EMV scope holding a chip payment's option choice: its kind and the option
 * strings. provideCoordinator gets the coordinator from the view's RealEmvScopeComponent. The
 * parcel round trip writes the scope, the kind's name and the option list, and CREATOR reads them
 * back in that order.
 */
package com.squareup.ui.buyer.emv.chooseapplication

import android.os.Parcel
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import com.squareup.ui.buyer.emv.RealEmvScopeComponent
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/**
 * The chip card offers more than one [kind] of option to pay with: the buyer picks one of
 * [options] (the applications' labels, or the account types' names).
 */
class ChooseEmvOptionScreen(
  emvPath: EmvScope,
  @JvmField val kind: Kind,
  @JvmField val options: List<String>
) : InEmvScope(emvPath), LayoutScreen, CoordinatorProvider {
  /**
   * APPLICATION options are shown as given; ACCOUNT options must be CrPaymentAccountType names.
   */
  enum class Kind { APPLICATION, ACCOUNT }

  override fun screenLayout(): Int = R.layout.choose_emv_option_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, RealEmvScopeComponent::class.java).chooseEmvOptionCoordinator()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(emvPath, flags)
    // The kind is stored by name, so reordering Kind is harmless but renaming a constant breaks
    // restoring saved screens.
    dest.writeString(kind.name)
    // The list keeps its order, so a restored screen reports the same indexes for the same
    // options.
    dest.writeStringList(options)
  }

  companion object {
    /**
     * Kind.valueOf throws on an unknown name, and each !! throws if its read returns null.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      ChooseEmvOptionScreen(
          parcel.readParcelable(EmvScope::class.java.classLoader)!!,
          Kind.valueOf(parcel.readString()!!),
          parcel.createStringArrayList()!!
      )
    }
  }
}
