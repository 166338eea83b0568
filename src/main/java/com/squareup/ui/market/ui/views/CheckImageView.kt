/*
 * An image view that implements Checkable and also carries indeterminate and error flags, exposing
 * all three as drawable states. Each setter calls refreshDrawableState, so the framework rebuilds
 * the state through onCreateDrawableState and a state-list drawable can switch its image.
 */
package com.squareup.ui.market.ui.views

import android.content.Context
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckImageView @JvmOverloads constructor(
    context: Context
) : AppCompatImageView(context), Checkable {

    private var _isChecked: Boolean = false

    var isIndeterminate: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    var isError: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun toggle() {
        setChecked(!isChecked())
    }

    override fun isChecked(): Boolean = _isChecked

    override fun setChecked(value: Boolean) {
        if (value != isChecked()) {
            _isChecked = value
            refreshDrawableState()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Three extra slots are reserved, one for each state merged below, so all of them fit when
        // set together.
        val drawableState = super.onCreateDrawableState(extraSpace + 3)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        if (isIndeterminate) {
            mergeDrawableStates(drawableState, INDETERMINATE_STATE)
        }
        if (isError) {
            mergeDrawableStates(drawableState, ERROR_STATE)
        }
        return drawableState
    }
}
