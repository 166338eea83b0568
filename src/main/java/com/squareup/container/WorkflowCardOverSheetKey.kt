/*
 * A workflow layout key shown as a card over a sheet, marked @CardOverSheetScreen, with no
 * behavior beyond its base class other than copying and parceling. reparent gives a new key of the
 * same class under newParent, with the screen key, snapshot, props, hint and persistence flag
 * carried over. CREATOR reads the fields back from a Parcel in a fixed sequence. It builds the key
 * as persistent.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * No [Spot] or [LayeredKey] stuff here.
 */
@CardOverSheetScreen
class WorkflowCardOverSheetKey internal constructor(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent) {

  /**
   * Keeps the concrete class so the moved key still carries its annotation.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowCardOverSheetKey {
    return WorkflowCardOverSheetKey(
      runnerServiceName,
      newParent,
      screenKey,
      snapshot,
      props,
      hint,
      isPersistent()
    )
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowCardOverSheetKey> =
      object : ContainerTreeKey.PathCreator<WorkflowCardOverSheetKey>() {
        override fun newArray(size: Int): Array<WorkflowCardOverSheetKey?> = arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): WorkflowCardOverSheetKey {
          val runnerServiceName = source.readString()!!
          val classLoader = WorkflowTreeKey::class.java.classLoader
          // The cast requires a parent in the parcel; a null one throws.
          val parent = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
          val typeName = source.readString()!!
          val value = source.readString()!!
          val screenKey = Screen.Key<Any, Any>(typeName, value)
          // The byte array is wrapped in a ByteString to form the snapshot.
          val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
          // Props that were not parcelable come back as Unit.
          val props: Any = source.readParcelable<Parcelable>(classLoader) ?: Unit
          val hint = source.readParcelable<ScreenHint>(classLoader)!!
          // The final true marks every restored key as persistent.
          return WorkflowCardOverSheetKey(
            runnerServiceName, parent, screenKey, snapshot, props, hint, true
          )
        }
      }
  }
}
