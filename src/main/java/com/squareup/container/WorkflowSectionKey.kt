/*
 * Defines a workflow layout key that renders inside the section named by its screen hint, along
 * with its Parcelable creator. The key takes its section and spot from the hint. reparent copies
 * every field onto a new parent, and the creator restores keys from a parcel.
 */
package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.InSection
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * Implements [InSection] to render in the section named by its [ScreenHint].
 */
class WorkflowSectionKey constructor(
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
    ), InSection {

  /**
   * The hint must carry a section. A hint without one makes construction throw, and that includes
   * restoring from a parcel.
   */
  override val section: Class<*> = hint.section!!

  /**
   * When the hint has no spot, the key falls back to Spots.HERE.
   */
  override fun getSpot(context: Context): Spot = hint.spot ?: Spots.HERE

  override fun reparent(newParent: ContainerTreeKey): WorkflowSectionKey {
    return WorkflowSectionKey(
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
    @JvmField val CREATOR: Parcelable.Creator<WorkflowSectionKey> = object : ContainerTreeKey.PathCreator<WorkflowSectionKey>() {
      // Parcel reads are positional: service name, parent, both screen key strings, snapshot
      // bytes, props (Unit if absent), then hint. Restored keys are always persistent.
      override fun doCreateFromParcel(source: Parcel): WorkflowSectionKey {
        return WorkflowSectionKey(
            source.readString()!!,
            source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey,
            Screen.Key<Any, Any>(source.readString()!!, source.readString()!!),
            Snapshot.of(ByteString.of(*source.createByteArray()!!)),
            source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) ?: Unit,
            source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!,
            true
        )
      }

      override fun newArray(size: Int): Array<WorkflowSectionKey?> = arrayOfNulls(size)
    }
  }
}
