/*
 * Builds a search bar for the Mosaic UI system: a ConstraintLayout holding a search icon, an edit
 * text and a clear button, styled from the Market stylesheet. Model carries the hint, an optional
 * static text and an optional WorkflowEditableText. Ref builds the view once in createView and
 * applies later model changes in doBind. doBind compares each value of the old and new model and
 * updates the view only when that value changed or when the ref's model is null. The clear
 * button's visibility is recomputed whenever the text or the workflow text is rebound, and tapping
 * the button empties the field.
 */
package com.squareup.mosaic.components

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.drawables.rectangle
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.extensions.toSquareTextAppearance
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted
import com.squareup.ui.utils.fonts.setTextAppearance
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText

/**
 * A Mosaic search bar component that displays the provided text & hint.
 */
object MarketSearchBar {
    /**
     * A component with
     * * a search icon
     * * a text field with a hint, or with workflow-provided text stream
     * * a conditionally visible Clear icon
     *
     * The [text] property can be set manually.
     * The preferred mechanism for directly updating the text is [setWorkflowText].
     */
    data class Model<P : Any>(
        override val params: P,
        var hint: TextModel<CharSequence> = TextModel.empty,
        var text: TextModel<CharSequence>? = null,
        internal var workflowEditableText: WorkflowEditableText? = null
    ) : StandardUiModel<ConstraintLayout, P>() {
        /**
         * Each call returns a new Ref, which builds its view in createView and updates it in
         * doBind.
         */
        override fun createViewRef(context: Context): ViewRef<*, *> {
            return Ref(context)
        }

        /**
         * Provides for binding state in the normal Workflow manner as opposed to imperative calls
         * to set the text in the model's property as one would with other UI components.
         */
        fun setWorkflowText(workflowEditableText: WorkflowEditableText) {
            // Only stores the value; because it is a constructor property of this data class it
            // takes part in equality, and doBind attaches it to the edit text on the next bind
            // where old and new values differ.
            this.workflowEditableText = workflowEditableText
        }
    }

    /**
     * Has no child refs; editText and clearButton are lateinit and assigned in createView, so
     * doBind relies on createView having run first.
     */
    class Ref(context: Context) : StandardViewRef<Model<*>, ConstraintLayout>(context) {
        private lateinit var editText: AppCompatEditText
        private lateinit var clearButton: ImageButton

        override val children: Sequence<ViewRef<*, *>>
            get() = emptySequence()

        override fun createView(
            context: Context,
            model: Model<*>
        ): ConstraintLayout {
            return ConstraintLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // Animates the clear button appearing and disappearing when doBind switches its
                // visibility between VISIBLE and GONE.
                layoutTransition = LayoutTransition()

                val stylesheet = context.stylesheet(MarketStylesheet::class)

                val searchIcon = AppCompatImageView(context).apply {
                    id = View.generateViewId()
                    // Drawable models are built on the shared DrawableModels context and then taken out of it.
                    DrawableModels.context.simple(R.drawable.ui_search_16)
                    // The builder call leaves its result in the shared currentModel; the !! throws
                    // if nothing was built, and resetting it to null lets the next builder start
                    // empty.
                    val searchModel = DrawableModels.currentModel!!
                    DrawableModels.currentModel = null
                    setImageDrawable(searchModel.toDrawable(context))
                }

                editText = AppCompatEditText(context).apply {
                    id = View.generateViewId()
                    background = null
                    setPadding(0, 0, 0, 0)
                    setTextAppearance(
                        stylesheet.fieldStyles.textFieldStyle.fieldStyle.textStyle.toSquareTextAppearance(
                            context,
                            stylesheet.fieldStyles.textFieldStyle.fieldStyle.textStateColors
                        )
                    )
                }

                clearButton = AppCompatImageButton(context).apply {
                    id = View.generateViewId()
                    setPadding(0, 0, 0, 0)
                    background = null
                    // Tints the clear icon with the stylesheet's fill20 color, using the same
                    // currentModel take-and-reset steps as the search icon.
                    DrawableModels.context.tinted(stylesheet.colors.fill20.toFixedColorModel()) {
                        simple(R.drawable.ui_x_filled_16)
                    }
                    val iconModel = DrawableModels.currentModel!!
                    DrawableModels.currentModel = null
                    val icon = iconModel.toDrawable(context)
                    setImageDrawable(icon)

                    // The debounced listener ignores rapid repeat taps; it only empties the field,
                    // since the button's visibility is set only in doBind.
                    setOnClickListener(object : DebouncedOnClickListener() {
                        override fun doClick(v: View) {
                            editText.setText(null)
                        }
                    })
                }

                addView(searchIcon)
                addView(editText)
                addView(clearButton)

                // Pads the bar by 16dp on every side, inside the rounded background.
                setPadding(FourDimenModel.of(16.dp))
                // 48dp converted to pixels, used as the fixed height of all three children.
                val height = 48.dp.toSize(context)

                // Icon pinned to the start, clear button pinned to the end, edit text between them
                // with 16dp gaps; top and bottom constraints to the parent center each child
                // vertically.
                val set = ConstraintSet()
                set.apply {
                    connect(searchIcon.id, START, PARENT_ID, START)
                    connect(searchIcon.id, TOP, PARENT_ID, TOP)
                    connect(searchIcon.id, BOTTOM, PARENT_ID, BOTTOM)
                    connect(editText.id, START, searchIcon.id, END, 16.dp.toSize(context))
                    connect(editText.id, TOP, PARENT_ID, TOP)
                    connect(editText.id, BOTTOM, PARENT_ID, BOTTOM)
                    connect(editText.id, END, clearButton.id, START)
                    connect(clearButton.id, START, editText.id, END, 16.dp.toSize(context))
                    connect(clearButton.id, TOP, PARENT_ID, TOP)
                    connect(clearButton.id, BOTTOM, PARENT_ID, BOTTOM)
                    connect(clearButton.id, END, PARENT_ID, END)
                    constrainHeight(editText.id, height)
                    // Width 0 means match constraints, so the edit text fills whatever space is
                    // left between the icon and the clear button.
                    constrainWidth(editText.id, 0)
                    constrainHeight(searchIcon.id, height)
                    constrainWidth(searchIcon.id, WRAP_CONTENT)
                    constrainHeight(clearButton.id, height)
                    constrainWidth(clearButton.id, WRAP_CONTENT)
                }
                set.applyTo(this)

                // Rounded rectangle in fill40 using the content card's corner radius, taken out of
                // currentModel the same way as the icons.
                DrawableModels.context.rectangle(
                    cornerRadius = stylesheet.contentCardStyle.background.borderRadius,
                    color = stylesheet.colors.fill40.toFixedColorModel()
                )
                val backgroundModel = DrawableModels.currentModel!!
                DrawableModels.currentModel = null
                background = backgroundModel.toDrawable(context)
            }
        }

        override fun doBind(
            oldModel: Model<*>?,
            newModel: Model<*>
        ) {
            super.doBind(oldModel, newModel)
            val oldText = oldModel?.text
            val newText = newModel.text

            // TextModel equality decides whether the field is rewritten, so an unchanged text
            // leaves the user's typing and cursor alone.
            if ((oldText != newText) || model == null) {
                val rawText = newText?.evaluate(context)
                // Selection is read before setText, which resets it; for example, a cursor at 5
                // with new text "abc" becomes 3 via coerceIn(0, 3), and null text gives length 0
                // so both ends become 0.
                val start = editText.selectionStart
                val end = editText.selectionEnd
                editText.setText(rawText)
                // If the caller has changed the text of the field without using
                // setWorkflowText, fix the selection to what it was before.
                editText.setSelection(
                    start.coerceIn(0, rawText?.length ?: 0),
                    end.coerceAtMost(rawText?.length ?: 0)
                )

                // Shown only when the evaluated text is non-empty; null or "" hides it.
                clearButton.visibility =
                    if (!rawText.isNullOrEmpty()) VISIBLE else GONE
            }

            val oldWorkflowEditableText = oldModel?.workflowEditableText
            val newWorkflowEditableText = newModel.workflowEditableText

            /*
             * Workflow editable text binding.
             */
            if (oldWorkflowEditableText != newWorkflowEditableText || model == null) {
                // A null new value attaches nothing, but the visibility below is still recomputed
                // from the field's current text.
                if (newWorkflowEditableText != null) {
                    editText.setWorkflowText(newWorkflowEditableText)
                }
                // This runs after the text block, so when both values change, this visibility
                // wins. With no workflow text, the field's current text decides.
                clearButton.visibility =
                    if (!(newWorkflowEditableText?.text ?: editText.text).isNullOrEmpty()) VISIBLE else GONE
            }

            val oldHint = oldModel?.hint
            val newHint = newModel.hint
            // The hint is rewritten only when its TextModel differs, or on the first bind.
            if (oldHint != newHint || model == null) {
                editText.hint = newHint.evaluate(context)
            }
        }
    }
}
