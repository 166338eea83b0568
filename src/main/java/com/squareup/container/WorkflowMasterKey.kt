/*
 * Defines a workflow layout key that renders on the master screen layer, along with its Parcelable
 * creator. reparent copies every field onto a new parent, and the creator rebuilds a key from a
 * parcel in a fixed field order.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.WorkflowMaster
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * Marked with [WorkflowMaster] to render on the master screen layer.
 */
@WorkflowMaster
class WorkflowMasterKey constructor(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) :
  WorkflowLayoutKey(
      runnerServiceName,
      parent,
      screenKey,
      snapshot,
      props,
      hint,
      isPersistent
  ) {

  override fun reparent(newParent: ContainerTreeKey): WorkflowMasterKey {
    return WorkflowMasterKey(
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
    @JvmField val CREATOR: Parcelable.Creator<WorkflowMasterKey> = object : ContainerTreeKey.PathCreator<WorkflowMasterKey>() {
      // Parcel reads are positional, so this order must match the write order: runner service
      // name, parent, the two screen key strings, snapshot bytes, props, then hint. A missing
      // props value becomes Unit, and a restored key is always persistent.
      override fun doCreateFromParcel(source: Parcel): WorkflowMasterKey {
        return WorkflowMasterKey(
            source.readString()!!,
            source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey,
            Screen.Key<Any, Any>(source.readString()!!, source.readString()!!),
            Snapshot.of(ByteString.of(*source.createByteArray()!!)),
            source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) ?: Unit,
            source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!,
            true
        )
      }

      override fun newArray(size: Int): Array<WorkflowMasterKey?> {
        return arrayOfNulls(size)
      }
    }
  }
}
