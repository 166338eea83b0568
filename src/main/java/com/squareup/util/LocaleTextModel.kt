/*
 * Evaluates a wrapped text model under a fixed locale and carries both values through a Parcel.
 */
package com.squareup.util

import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

data class LocaleTextModel<T : CharSequence>(
  val locale: Locale,
  val textModel: TextModel<T>
) : TextModel<T> {

  override fun evaluate(context: Context): T {
    // The copy keeps the caller's context configuration unchanged; only the derived context sees
    // the new locale, and the wrapped model resolves its resources against that context.
    val newConfig = Configuration(context.resources.configuration)
    newConfig.setLocale(locale)
    val localeContext = context.createConfigurationContext(newConfig)
    return textModel.evaluate(localeContext)
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Locale goes first, then the model; createFromParcel reads them in this same order.
    out.apply {
      writeSerializable(locale)
      writeParcelable(textModel, flags)
    }
  }

  companion object {

    /**
     * Restored instances are always typed with CharSequence, whatever T was written.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LocaleTextModel<CharSequence>> =
      object : Parcelable.Creator<LocaleTextModel<CharSequence>> {
        override fun createFromParcel(parcel: Parcel): LocaleTextModel<CharSequence> {
          val locale = parcel.readSerializable()!! as Locale
          val textModel: TextModel<CharSequence> =
            parcel.readParcelable<TextModel<CharSequence>>(LocaleTextModel::class.java.classLoader)!!
          return LocaleTextModel(locale, textModel)
        }

        override fun newArray(size: Int) = arrayOfNulls<LocaleTextModel<CharSequence>>(size)
      }
  }
}
