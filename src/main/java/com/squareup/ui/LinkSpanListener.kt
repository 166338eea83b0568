/*
 * Adapts a no-argument Kotlin lambda into a Runnable that can travel in a Parcel through Java
 * serialization. The lambda constructor casts the block to Serializable, so a block that is not
 * serializable throws ClassCastException. run casts the listener back to Function0 and invokes it.
 */
package com.squareup.ui

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.functions.Function0

/**
 * Generic wrapper to make a serializable [Function0] a parcelable [Runnable].
 */
class LinkSpanListener(private val listener: Serializable) : Runnable, Parcelable {
  constructor(block: () -> Unit) : this(block as Serializable)

  override fun run() {
    (listener as Function0<Unit>).invoke()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The whole listener is written as one serialized object, which readSerializable restores.
    out.writeSerializable(listener)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LinkSpanListener> = object : Parcelable.Creator<LinkSpanListener> { // ktlint-disable max-line-length
      override fun createFromParcel(parcel: Parcel): LinkSpanListener {
        return LinkSpanListener(parcel.readSerializable() as Serializable)
      }

      override fun newArray(size: Int): Array<LinkSpanListener?> = arrayOfNulls(size)
    }
  }
}
