package com.squareup.listpicker

// Relies on the default render of HelpTextRenderer.
private val emptyHelpTextRenderer =
  object : HelpTextRenderer {}
