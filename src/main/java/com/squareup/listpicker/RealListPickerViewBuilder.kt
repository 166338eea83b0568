/*
 * Supplies the list picker's view builder by pairing the empty-state layout runner with a list
 * picker binding made from the injected factory.
 */
package com.squareup.listpicker

import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as ListPickerViewBuilder in AppScope, so requests for that interface get
 * it.
 */
@ContributesBinding(AppScope::class, ListPickerViewBuilder::class)
internal class RealListPickerViewBuilder @Inject constructor(
  listPickerLayoutRunnerFactory: ListPickerLayoutRunner.Factory
) : AbstractPosViewBuilder(
    EmptyStateLayoutRunner, ListPickerLayoutRunner.Binding(listPickerLayoutRunnerFactory)
),
    ListPickerViewBuilder
