package com.squareup.listpicker

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the list picker screens. */
interface ListPickerViewBuilder : PosViewBuilder
