package com.squareup.listpicker

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A workflow that displays a generic list of items.
 */
interface ListPickerWorkflow : Workflow<ListPickerModelProvider, ListPickerOutput, Screen<*, *>>
