/*
 * Supplies the app-scoped address view builder, which hands four bindings to its base class. The
 * address body screen uses the layout resource and a runner from the injected factory. The city
 * and state dialogs use their factory objects directly, and the country dialog wraps its injected
 * factory in a binding.
 */
package com.squareup.address.workflow

import com.squareup.dagger.AppScope
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Implements [AddressViewBuilder], binding the address body layout together with the city,
 * state and country dialogs.
 */
@ContributesBinding(AppScope::class, boundType = AddressViewBuilder::class)
class RealAddressViewBuilder @Inject constructor(
  chooseCountryDialogFactoryFactory: ChooseCountryDialogFactory.Factory,
  addressLayoutRunnerFactory: AddressLayoutRunner.Factory
) : AddressViewBuilder, AbstractPosViewBuilder(
    AbstractPosViewBuilder.bindLayout1(AddressBodyScreen::class, R.layout.workflow_address_layout_mosaic) {
      /**
       * Builds each runner from the lambda's argument through the constructor-injected factory,
       * which this lambda captures.
       */
      addressLayoutRunnerFactory.create(it)
    },
    ChooseCityDialogFactory,
    ChooseStateDialogFactory,
    ChooseCountryDialogFactory.Binding(chooseCountryDialogFactoryFactory)
)
