/*
 * Holds a width and a height, compared by value as one size.
 */
package com.squareup.ui.market.ui.modals

data class MeasuredSize(val width: Int, val height: Int)
