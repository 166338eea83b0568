package com.squareup.ui.component

import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.addAsScopeService
import shadow.mortar.MortarScope

/**
 * The app graph's root scope as the keys' scopes read it: keys get their components from
 * [components] (by default as the app's [PosComponentFactory] makes them).
 */
fun componentFactoryRoot(
  components: (MortarScope, ContainerTreeKey) -> Any? = PosComponentFactory()::createComponent
): MortarScope = MortarScope.buildRootScope().addAsScopeService(object : ComponentFactory.ParentComponent {
  override fun componentFactory() = object : ComponentFactory {
    override fun createComponent(parentScope: MortarScope, path: ContainerTreeKey) = components(parentScope, path)
  }
}).build("app")
