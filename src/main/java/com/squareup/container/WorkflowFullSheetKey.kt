/*
 * A full-sheet workflow layout key, marked @FullSheet, that also reports through MayHideStatusBar
 * whether the status bar is hidden, taken from its ScreenHint. reparent copies all fields onto
 * newParent and keeps the persistence flag. CREATOR reads the runner service name, parent, screen
 * key parts, snapshot bytes, props and hint from a Parcel in that order. It builds the key as
 * persistent.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.MayHideStatusBar
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * Note: we aren't implementing [LayeredKey] here.
 */
@FullSheet
class WorkflowFullSheetKey internal constructor(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent),
    MayHideStatusBar {

  override fun reparent(newParent: ContainerTreeKey): WorkflowFullSheetKey {
    return WorkflowFullSheetKey(
      runnerServiceName, newParent, screenKey, snapshot, props, hint, isPersistent()
    )
  }

  /**
   * Read from the hint on each call.
   */
  override fun hideStatusBar() = hint.hideStatusBar

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowFullSheetKey> =
      object : ContainerTreeKey.PathCreator<WorkflowFullSheetKey>() {
        override fun newArray(size: Int): Array<WorkflowFullSheetKey?> =
          arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): WorkflowFullSheetKey {
          // A Parcel is read in sequence, so this order must stay as it is.
          val runnerServiceName = source.readString()!!
          val classLoader = WorkflowTreeKey::class.java.classLoader
          // A null parent in the parcel makes this cast throw.
          val parent = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
          val typeName = source.readString()!!
          val value = source.readString()!!
          val screenKey = Screen.Key<Any, Any>(typeName, value)
          val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
          // Props that were not parcelable come back as Unit.
          val props: Any = source.readParcelable<Parcelable>(classLoader) ?: Unit
          val hint = source.readParcelable<ScreenHint>(classLoader)!!
          // Restored full-sheet keys are always persistent.
          return WorkflowFullSheetKey(
            runnerServiceName, parent, screenKey, snapshot, props, hint, true
          )
        }
      }
  }
}
