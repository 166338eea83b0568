package com.squareup.crm.profile.fieldhelp

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Marker interface for the view builder of [FieldHelpDialogWorkflow].
 */
interface FieldHelpDialogViewBuilder : PosViewBuilder
