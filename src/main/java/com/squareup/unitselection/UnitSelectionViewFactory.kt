/*
 * Binds the view builder that unit selection screens are rendered with.
 */
package com.squareup.unitselection

import com.squareup.workflow.pos.PosViewBuilder

interface UnitSelectionViewFactory : PosViewBuilder
