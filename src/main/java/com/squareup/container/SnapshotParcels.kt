/*
 * Helpers for the older snapshot API that marshal a Parcelable into snapshot bytes and unmarshal
 * snapshot bytes or a ByteString back into one. Each helper obtains its own Parcel and recycles it
 * after use.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow.Snapshot
import okio.ByteString
import shadow.timber.log.Timber

@Deprecated("Use workflow1 Snapshot", ReplaceWith("toSnapshot()", "com.squareup.workflow1.ui.toSnapshot"))
fun Parcelable.toSnapshot(): Snapshot = Snapshot.write {
  val parcel = Parcel.obtain()
  parcel.writeParcelable(this, 0)
  val bytes = parcel.marshall()
  it.write(bytes)
  parcel.recycle()
  Timber.tag("SnapshotParcels").v("wrote: %s", this)
}

/**
 * Returns null for an empty snapshot. A null parcelable inside throws at the assertion.
 */
fun <T : Parcelable> Snapshot.toParcelable(): T? = bytes()
  .takeIf { it.size > 0 }
  ?.let {
    val parcel = Parcel.obtain()
    parcel.unmarshall(it.toByteArray(), 0, it.size)
    // Rewinds to the start before reading, since unmarshall leaves the position at the end of the
    // data.
    parcel.setDataPosition(0)
    val readResult = parcel.readParcelable<T>(Snapshot::class.java.classLoader)!!
    parcel.recycle()
    readResult
  }

/**
 * Unlike the snapshot variant, empty input is not special-cased here.
 */
fun <T : Parcelable> ByteString.toParcelable(): T {
  val parcel = Parcel.obtain()
  parcel.unmarshall(toByteArray(), 0, size)
  parcel.setDataPosition(0)
  val readResult = parcel.readParcelable<T>(Snapshot::class.java.classLoader)!!
  parcel.recycle()
  return readResult
}
