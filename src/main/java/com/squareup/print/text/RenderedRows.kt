/*
 * Wraps an ordered list of rows for text rendering.
 */
package com.squareup.print.text

data class RenderedRows(val rows: List<Row>)
