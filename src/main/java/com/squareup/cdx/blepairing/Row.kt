/*
 * Row variants for a list with a header, reader entries and a footer, each carrying the callbacks
 * its click handlers invoke.
 */
package com.squareup.cdx.blepairing

open class Row {
  data class Header(
    val isExpanded: Boolean,
    val onHelpClicked: () -> Unit,
  ) : Row()

  data class ReadersRow(
    val text: String,
    val onReaderClicked: () -> Unit,
  ) : Row()

  data class Footer(
    val onHelpClicked: () -> Unit,
  ) : Row()
}
