/*
 * Lays out the phone bottom-sheet content as a frame styled from the narrow-viewport sheet style.
 * It acts as a runner by delegating to a private DialogRunner. That runner builds a
 * PhoneSheetDialog around this frame and keeps at most one content child, replacing any previous
 * one.
 */
package com.squareup.ui.market.ui.modals

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.FourDimenModel

class PhoneSheetMarketDialogRunner private constructor(
    context: Context,
    private val dialogRunner: DialogRunner
) : FrameLayout(context), MarketModalPaddings, AnchoredMarketDialogRunner by dialogRunner {
    override val modalPaddings: FourDimenModel

    constructor(context: Context) : this(context, DialogRunner())

    init {
        dialogRunner.decorView = this
        id = R.id.market_modal_sheet_phone_decor

        val sheetStyle = context.stylesheet<MarketStylesheet>().narrowViewportSheetStyle
        modalPaddings = sheetStyle.padding

        background = createSheetBackground(context, sheetStyle)
    }

    /**
     * The current content child; it is null until contentView is first set, and reading
     * contentView before then throws.
     */
    private var childView: View? = null

    private class DialogRunner :
        BaseAnchoredMarketDialogRunner<PhoneSheetMarketDialogRunner, PhoneSheetDialog>() {
        override var contentView: View
            get() = decorView.childView!!
            set(value) {
                decorView.childView
                    ?.let {
                        decorView.removeView(it)
                    }

                decorView.childView = value
                // The content spans the sheet's width and takes its own height.
                decorView.addView(value, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

        override fun doCreateDialog(
            context: Context,
            onDismiss: () -> Unit
        ) = PhoneSheetDialog(context, decorView)

        /**
         * PhoneSheetDialog already gives its window full width and bottom gravity, so the cover
         * area is never applied here.
         */
        override fun updateDialogLocation(dialog: PhoneSheetDialog) {
            // Do nothing, the dialog is anchored to the bottom
        }
    }
}
