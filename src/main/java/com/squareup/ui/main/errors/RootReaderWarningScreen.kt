package com.squareup.ui.main.errors

import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen

/**
 * A reader's warning or error over the main activity, as its [parameters] tell it: their text, or
 * else their string resource, for the title and the message.
 */
class RootReaderWarningScreen(val parameters: ReaderWarningParameters) : ConcreteWarningScreen() {
  override fun title(res: Resources): CharSequence =
    text(res, parameters.localizedTitle, parameters.titleId)

  override fun message(res: Resources): CharSequence =
    text(res, parameters.localizedMessage, parameters.messageId)

  private fun text(res: Resources, localized: String?, id: Int): CharSequence =
    localized ?: if (id == -1) "" else res.getString(id)

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeString(parameters.localizedTitle)
    dest.writeInt(parameters.titleId)
    dest.writeString(parameters.localizedMessage)
    dest.writeInt(parameters.messageId)
  }

  companion object {
    @JvmField val CREATOR = PathCreator.fromParcel {
      RootReaderWarningScreen(
          ReaderWarningParameters.Builder()
              .localizedTitle(it.readString())
              .titleId(it.readInt())
              .localizedMessage(it.readString())
              .messageId(it.readInt())
              .build()
      )
    }
  }
}
