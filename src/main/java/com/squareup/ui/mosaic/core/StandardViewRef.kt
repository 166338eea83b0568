/*
 * Binds a StandardUiModel to an Android view that is created lazily, and saves or restores that
 * view's hierarchy state. The first doBind creates the view and runs the model's one-time hook,
 * and every bind then runs the per-bind hook. androidView throws until the first bind, so saving
 * and restoring state must come after it.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import com.squareup.sdk.reader.api.R

abstract class StandardViewRef<M : StandardUiModel<in V, *>, V : View>(val context: Context) :
    ViewRef<M, V>() {
  private var _android: V? = null

  final override val androidView: V
    get() = _android!!

  /**
   * A ref accepts only models with the same styleRes, because the view is built once and never
   * rebuilt.
   */
  override fun canUpdateTo(currentModel: M, newModel: M): Boolean =
      super.canUpdateTo(currentModel, newModel) &&
          currentModel.styleRes == newModel.styleRes

  override fun doBind(
    oldModel: M?,
    newModel: M
  ) {
    // The view is created only here, so customOnceBlock runs once per ref, on the new view.
    if (this._android == null) {
      this._android = createView(context, newModel)
      newModel.customOnceBlock?.invoke(androidView)
    }

    newModel.customBlock?.invoke(androidView)
  }

  abstract fun createView(context: Context, model: M): V

  override fun saveInstanceState(): Parcelable? {
    // Swap in a fixed id while saving the view hierarchy, then put the original id back.
    val oldId = androidView.id
    // saveHierarchyState keys its entries by view id, so a fixed id makes the saved entry findable
    // at restore, whatever id the view carries.
    SparseArray<Parcelable>().also {
      androidView.id = R.id.models_adhoc_id
      androidView.saveHierarchyState(it)
      androidView.id = oldId
      return State(it)
    }
  }

  override fun restoreInstanceState(parcelable: Parcelable) {
    // Parcelables of any other type are ignored and leave the view unchanged.
    if (parcelable is State) {
      val oldId = androidView.id
      with(parcelable.items) {
        androidView.id = R.id.models_adhoc_id
        androidView.restoreHierarchyState(this)
        androidView.id = oldId
      }
    }
  }

  private class State(
    val items: SparseArray<Parcelable>
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      items.run {
        val size = size()
        parcel.writeInt(size)
        for (i in 0 until size) {
          parcel.writeInt(keyAt(i))
          parcel.writeParcelable(valueAt(i), flags)
        }
      }
    }

    companion object CREATOR : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel): State {
        val size = parcel.readInt()
        SparseArray<Parcelable>(size).apply {
          // Reads exactly size key/value pairs, in the order writeToParcel wrote them; the loop
          // index itself is unused.
          for (i in size downTo 1) {
            put(parcel.readInt(), parcel.readParcelable(State::class.java.classLoader))
          }

          return State(this)
        }
      }

      override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
  }
}
