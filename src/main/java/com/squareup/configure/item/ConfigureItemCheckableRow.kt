/*
 * Lets a LinearLayout act as a Checkable by delegating to one child row chosen at inflation time.
 * onFinishInflate looks up the child with id checkable_row and wraps it in a private adapter
 * picked by its concrete type. Every property, check state, animation and click listener on the
 * outer view then forwards through that adapter to the child. Because the adapter is lateinit, any
 * of these members used before inflation finishes throws.
 */
package com.squareup.configure.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.Checkable
import android.widget.LinearLayout
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoSelectable
import com.squareup.sdk.reader.api.R

/**
 * A checkable row for use in Configure Item Detail that wraps either a [NohoSelectable]
 * or a [NohoCheckableRow] and forwards its checkable state, label, value and clicks to it.
 */
class ConfigureItemCheckableRow @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), Checkable {
  /**
   * The view found at R.id.checkable_row, wrapped in a common adapter since
   * [NohoSelectable] and [NohoCheckableRow] don't share a type.
   */
  private lateinit var adapter: ConfigureItemCheckableRowAdapter

  /**
   * Must complete before any forwarding member is used; a missing child also throws here, since
   * null matches neither type branch.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    val view = findViewById<View>(R.id.checkable_row)
    adapter = when (view) {
      is NohoSelectable -> SelectableRow(view)
      is NohoCheckableRow -> CheckableRow(view)
      else -> throw IllegalArgumentException("Expected one of NohoSelectable or NohoCheckableRow")
    }
  }

  /**
   * Only the NohoCheckableRow wrapper reacts to this; the NohoSelectable wrapper ignores it.
   */
  fun setSingleSelect(isSingleSelect: Boolean) = adapter.setSingleSelect(isSingleSelect)

  var rowId: Int
    get() = adapter.rowId
    set(value) {
      adapter.rowId = value
    }

  var label: String
    get() = adapter.label
    set(value) {
      adapter.label = value
    }

  var description: String?
    get() = adapter.description
    set(value) {
      adapter.description = value
    }

  var value: String?
    get() = adapter.value
    set(value) {
      adapter.value = value
    }

  /**
   * Enables or disables the inner row, while the enabled state of this layout stays unchanged.
   */
  var childEnabled: Boolean
    get() = adapter.isEnabled
    set(value) {
      adapter.isEnabled = value
    }

  override fun isChecked(): Boolean = adapter.isChecked()

  override fun toggle() = adapter.toggle()

  override fun setChecked(checked: Boolean) = adapter.setChecked(checked)

  /**
   * Runs the animation on the inner row rather than on this layout, because super is never called.
   */
  override fun startAnimation(animation: Animation?) = adapter.startAnimation(animation)

  /**
   * Taps register on the inner row, since the listener is never set on this layout itself.
   */
  override fun setOnClickListener(l: View.OnClickListener?) = adapter.setOnClickListener(l)

  /** A wrapper around the required view delegate items to get around the lack of a shared type. */
  private abstract class ConfigureItemCheckableRowAdapter(
    private val view: View,
    private val checkable: Checkable
  ) : Checkable by checkable {
    // isChecked, setChecked and toggle come from the Checkable delegate, which each subclass
    // passes as the same object as the view.
    abstract fun setSingleSelect(isSingleSelect: Boolean)

    abstract var rowId: Int
    abstract var label: String
    abstract var description: String?
    abstract var value: String?
    abstract var isEnabled: Boolean

    fun startAnimation(animation: Animation?) = view.startAnimation(animation)

    fun setOnClickListener(l: View.OnClickListener?) = view.setOnClickListener(l)
  }

  private class SelectableRow(private val nohoSelectable: NohoSelectable) :
      ConfigureItemCheckableRowAdapter(nohoSelectable, nohoSelectable) {
    override fun setSingleSelect(isSingleSelect: Boolean) {
      // Selection mode is not configurable on a selectable row.
    }

    /**
     * The row id is the child's own view id, so setting it changes which id later findViewById
     * lookups resolve to that child.
     */
    override var rowId: Int
      get() = nohoSelectable.id
      set(value) {
        nohoSelectable.id = value
      }

    override var label: String
      get() = nohoSelectable.label.toString()
      set(value) {
        nohoSelectable.label = value
      }

    /**
     * Nullable CharSequence values are read back as String, or null when unset.
     */
    override var value: String?
      get() = nohoSelectable.value?.toString()
      set(value) {
        nohoSelectable.value = value
      }

    override var description: String?
      get() = nohoSelectable.description?.toString()
      set(value) {
        nohoSelectable.description = value
      }

    override var isEnabled: Boolean
      get() = nohoSelectable.isEnabled
      set(value) {
        nohoSelectable.isEnabled = value
      }
  }

  private class CheckableRow(private val nohoCheckableRow: NohoCheckableRow) :
      ConfigureItemCheckableRowAdapter(nohoCheckableRow, nohoCheckableRow) {
    override fun setSingleSelect(isSingleSelect: Boolean) {
      // For example, setSingleSelect(true) gives CheckType.RADIO and false gives CheckType.CHECK.
      nohoCheckableRow.type = if (isSingleSelect) CheckType.RADIO else CheckType.CHECK
    }

    override var rowId: Int
      get() = nohoCheckableRow.id
      set(value) {
        nohoCheckableRow.id = value
      }

    /**
     * A null label reads back as an empty string, which keeps the non-null label type.
     */
    override var label: String
      get() = nohoCheckableRow.label?.toString() ?: ""
      set(value) {
        nohoCheckableRow.label = value
      }

    override var description: String?
      get() = nohoCheckableRow.description?.toString()
      set(value) {
        nohoCheckableRow.description = value
      }

    override var value: String?
      get() = nohoCheckableRow.value?.toString()
      set(value) {
        nohoCheckableRow.value = value
      }

    override var isEnabled: Boolean
      get() = nohoCheckableRow.isEnabled
      set(value) {
        nohoCheckableRow.isEnabled = value
      }
  }
}
