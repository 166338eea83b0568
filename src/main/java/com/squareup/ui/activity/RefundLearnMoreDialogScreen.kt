/*
 * Singleton dialog key in the activity applet scope with an empty subcomponent; its CREATOR is
 * built around this one object for parcel restores.
 */
package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import dagger.Subcomponent

/** How refunds of the history's transactions work. */
object RefundLearnMoreDialogScreen : InActivityAppletScope() {
  @Subcomponent interface Component

  @JvmField val CREATOR: Parcelable.Creator<RefundLearnMoreDialogScreen> =
    ContainerTreeKey.PathCreator.forSingleton(RefundLearnMoreDialogScreen)
}
