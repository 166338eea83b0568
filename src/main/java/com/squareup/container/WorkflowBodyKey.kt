/*
 * A workflow screen key laid out as a view, like its WorkflowLayoutKey parent, that also reports a
 * spot and whether the master pane is hidden, both taken from its ScreenHint. reparent copies
 * every field onto a new parent and keeps the persistence flag. CREATOR rebuilds a key from a
 * Parcel by reading the runner service name, parent, screen key parts, snapshot bytes, props and
 * hint in that fixed sequence. Every key restored this way is persistent.
 */
package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.HidesMaster
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

@Suppress("UNUSED")
class WorkflowBodyKey internal constructor(
    runnerServiceName: String,
    parent: ContainerTreeKey?,
    screenKey: Screen.Key<*, *>,
    snapshot: Snapshot,
    props: Any,
    hint: ScreenHint,
    isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent),
    HasSpot,
    HidesMaster {

  /**
   * Replaces the parent's default: when the hint has no spot, this key falls back to Spots.HERE
   * instead of RIGHT_STABLE_ACTION_BAR.
   */
  override fun getSpot(context: Context): Spot = hint.spot ?: Spots.HERE

  /**
   * Read from the hint once, at construction; a later change to the hint is not seen.
   */
  override val hideMaster: Boolean = hint.hideMaster

  override fun reparent(newParent: ContainerTreeKey): WorkflowBodyKey {
    return WorkflowBodyKey(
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
    /**
     * This implementation is the same as [WorkflowCardKey], except it instantiates a
     * WorkflowBodyKey instead.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowBodyKey> =
      object : ContainerTreeKey.PathCreator<WorkflowBodyKey>() {
        override fun newArray(size: Int): Array<WorkflowBodyKey?> = arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): WorkflowBodyKey {
          // A Parcel is read sequentially, so these reads must keep this exact order and count.
          val runnerServiceName = source.readString()!!
          val classLoader = WorkflowTreeKey::class.java.classLoader
          val parent = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
          val typeName = source.readString()!!
          val value = source.readString()!!
          val screenKey = Screen.Key<Any, Any>(typeName, value)
          val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
          // Props that were not parcelable come back as Unit.
          val props: Any = source.readParcelable<Parcelable>(classLoader) ?: Unit
          val hint = source.readParcelable<ScreenHint>(classLoader)!!
          // Persistence is passed as true whatever the key was before parceling.
          return WorkflowBodyKey(runnerServiceName, parent, screenKey, snapshot, props, hint, true)
        }
      }
  }
}
