package com.squareup.flowlegacy

import android.os.Parcelable
import shadow.com.squareup.mortar.PopupPresenter

/** Shows a popup whose closing needs nothing done (a message to acknowledge). */
class NoResultPopupPresenter<D : Parcelable> : PopupPresenter<D, Unit>() {
  override fun onPopupResult(result: Unit) = Unit
}
