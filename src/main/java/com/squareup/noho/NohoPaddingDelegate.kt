package com.squareup.noho

import android.content.res.TypedArray
import android.view.View

import com.squareup.sdk.reader.api.R

import java.util.Collections

/**
 * Applies a [ContentPadding] to a view.
 *
 * The horizontal padding comes from the padding class's [ContentWidth] and the screen size,
 * the vertical padding from the padding class's vertical dimen.
 */
class NohoPaddingDelegate(private val view: View) {

    /**
     * Vertical and horizontal padding dimens, and the way the content width is computed,
     * for master, detail, card, sheet and payment flow content.
     *
     * A dimen of 0 means no padding.
     */
    enum class PaddingClass(
        val verticalRes: Int,
        val horizontalRes: Int,
        val contentWidth: ContentWidth
    ) {
        /**
         * A resource id of 0 never reaches Resources: getPaddingSize maps it straight to 0 px, so
         * MASTER gets no padding on any side.
         */
        MASTER(0, 0, ContentWidth.AS_IS),
        DETAIL(R.dimen.noho_gutter_detail, R.dimen.noho_gutter_detail, ContentWidth.AS_IS),
        CARD(R.dimen.noho_gutter_card_vertical, R.dimen.noho_gutter_card_horizontal,
                ContentWidth.AS_IS),
        CARD_ALERT(R.dimen.noho_gutter_card_alert_vertical, R.dimen.noho_gutter_card_alert_horizontal,
                ContentWidth.AS_IS),
        SHEET(R.dimen.noho_gutter_sheet_vertical, R.dimen.noho_gutter_sheet_horizontal,
                ContentWidth.SCREEN_MIN_DIMEN_DESIRED),
        SHEET_ALERT(R.dimen.noho_gutter_sheet_alert_vertical,
                R.dimen.noho_gutter_sheet_alert_horizontal,
                ContentWidth.SCREEN_MIN_DIMEN_MINUS_DIMEN_DESIRED),
        /**
         * The horizontal dimen is 0, so computeHorizontalPadding receives 0 as the dimen size and
         * the width rule alone sets the side padding.
         */
        SHEET_PAYMENT_FLOW(R.dimen.noho_gutter_sheet_vertical_payment_flow, 0, ContentWidth.SCREEN_MIN_DIMEN_DESIRED),
        SHEET_PAYMENT_FLOW_ALERT(0, 0, ContentWidth.SCREEN_MIN_DIMEN_MINUS_DIMEN_DESIRED);
    }

    /**
     * The possible contentPadding values. Each one maps to a default [PaddingClass] and,
     * if alerts are supported, to a separate [PaddingClass] for alerts.
     */
    enum class ContentPadding(
        private val defaultPaddingClass: PaddingClass,
        private val alertPaddingClass: PaddingClass? = null
    ) {
        MASTER(PaddingClass.MASTER),
        DETAIL(PaddingClass.DETAIL),
        CARD(PaddingClass.CARD, PaddingClass.CARD_ALERT),
        SHEET(PaddingClass.SHEET, PaddingClass.SHEET_ALERT),
        SHEET_PAYMENT_FLOW(
            PaddingClass.SHEET_PAYMENT_FLOW,
            PaddingClass.SHEET_PAYMENT_FLOW_ALERT
        );

        /**
         * Returns null for an alert request when no alert class was given; setContentPadding
         * rejects that case first.
         */
        internal fun getPaddingClass(isAlert: Boolean): PaddingClass? =
                if (isAlert) alertPaddingClass else defaultPaddingClass

        internal fun supportsAlert() = alertPaddingClass != null
    }

    private val resources = view.resources
    private val screenWidth: Int
    private val screenHeight: Int
    private val screenMinDimen: Int
    private var paddingClass: PaddingClass? = null

    init {
        val windowSize = ScreenParameters.getScreenDimens(view.context)
        screenWidth = windowSize.x
        screenHeight = windowSize.y
        // Screen size is read once here, so padding set later is based on the size at
        // construction.
        screenMinDimen = Math.min(screenWidth, screenHeight)
    }

    fun setContentPadding(contentPaddingType: ContentPadding, isAlert: Boolean) {
        // Checked before the lookup, so paddingClass is never null at the !! below; error throws
        // IllegalStateException.
        if (isAlert && !contentPaddingType.supportsAlert()) {
            error("Cannot use alert padding for %s!".format(contentPaddingType))
        }

        paddingClass = contentPaddingType.getPaddingClass(isAlert)

        // The same horizontal value goes on left and right, and the vertical value on top and
        // bottom.
        val width = paddingClass!!.contentWidth.computeHorizontalPadding(resources, screenMinDimen,
                screenWidth, getPaddingSize(paddingClass!!.horizontalRes))
        val height = getPaddingSize(paddingClass!!.verticalRes)
        view.setPadding(width, height, width, height)
    }

    private fun getPaddingSize(dimenRes: Int): Int {
        // Skipping the lookup for 0 keeps getDimensionPixelSize from being called with an invalid
        // id.
        return if (dimenRes == 0) 0 else resources.getDimensionPixelSize(dimenRes)
    }

    companion object {
        /**
         * Holds the ContentPadding constants in declaration order, so reordering the enum reorders
         * what Views.getEnum sees.
         */
        private val XML_VALUES = Collections.unmodifiableList(listOf(*ContentPadding.values()))

        @JvmStatic fun getEnum(a: TypedArray, xmlIndex: Int): ContentPadding {
            // null is the default passed to Views.getEnum, so a missing attribute throws.
            return Views.getEnum(a, xmlIndex, XML_VALUES, null)!!
        }
    }
}
