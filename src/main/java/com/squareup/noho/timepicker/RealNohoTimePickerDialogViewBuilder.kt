/*
 * Anvil binds this single view builder into the app scope as NohoTimePickerDialogViewBuilder,
 * using the time picker dialog binding.
 */
package com.squareup.noho.timepicker

import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class, boundType = NohoTimePickerDialogViewBuilder::class)
object RealNohoTimePickerDialogViewBuilder :
    AbstractPosViewBuilder(NohoTimePickerDialogFactory),
    NohoTimePickerDialogViewBuilder
