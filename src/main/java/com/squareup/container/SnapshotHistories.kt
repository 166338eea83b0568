/*
 * Converts between workflow snapshots and flow History by treating the snapshot bytes as a
 * marshalled Parcel that holds one Parcelable.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.ui.toSnapshot
import okio.Buffer
import shadow.flow.History

/**
 * An empty snapshot gives null. Otherwise a null parcelable inside the parcel throws at the
 * non-null assertion.
 */
fun Snapshot.toHistory(): History? =
  bytes()
    .takeIf { it.size > 0 }
    ?.let { snapshotBytes ->
      val byteString = Buffer()
          .write(snapshotBytes)
          .readByteString()
      val parcel = Parcel.obtain()
      val unmarshall = byteString.toByteArray()
      parcel.unmarshall(unmarshall, 0, unmarshall.size)
      parcel.setDataPosition(0)
      val readParcelable =
        parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
      parcel.recycle()

      History.from(readParcelable, PassthroughParcer())
    }


/**
 * The reverse path turns the history's parcelable into a workflow1 snapshot and copies its bytes
 * into a new snapshot.
 */
fun History.toSnapshot(): Snapshot =
  Snapshot.write {
    it.write(getParcelable(PassthroughParcer()).toSnapshot().bytes())
  }
