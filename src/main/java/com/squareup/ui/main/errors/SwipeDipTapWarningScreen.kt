package com.squareup.ui.main.errors

import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen

/**
 * A reader's warning shown while a payment still takes cards (swipe, dip or tap): the payment
 * goes on under it, and the seller goes back to it.
 */
class SwipeDipTapWarningScreen(val parameters: ReaderWarningParameters) : ConcreteWarningScreen() {
  override fun title(res: Resources): CharSequence =
    parameters.localizedTitle ?: res.getString(parameters.titleId)

  override fun message(res: Resources): CharSequence =
    parameters.localizedMessage ?: res.getString(parameters.messageId)

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(parameters.titleId)
    dest.writeString(parameters.localizedTitle)
    dest.writeInt(parameters.messageId)
    dest.writeString(parameters.localizedMessage)
  }

  interface ParentComponent

  companion object {
    @JvmField val CREATOR = PathCreator.fromParcel {
      SwipeDipTapWarningScreen(
          ReaderWarningParameters.Builder()
              .titleId(it.readInt())
              .localizedTitle(it.readString())
              .messageId(it.readInt())
              .localizedMessage(it.readString())
              .build()
      )
    }
  }
}
