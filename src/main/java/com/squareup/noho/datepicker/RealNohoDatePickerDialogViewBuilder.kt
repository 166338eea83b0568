/*
 * Binds the date picker dialog view builder in app scope as a single object that builds views
 * through NohoDatePickerDialogFactory.
 */
package com.squareup.noho.datepicker

import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class, NohoDatePickerDialogViewBuilder::class)
internal object RealNohoDatePickerDialogViewBuilder : AbstractPosViewBuilder(
    NohoDatePickerDialogFactory
), NohoDatePickerDialogViewBuilder
