package com.squareup.ui.main;

import androidx.annotation.NonNull;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.dagger.Components;
import com.squareup.dagger.ComponentsKt;
import com.squareup.ui.component.ComponentFactoryComponent;
import shadow.mortar.MortarScope;

/**
 * A key of the main activity's container history: a screen or scope whose visits are logged under
 * its {@link #getAnalyticsName() analytics name}.
 */
public abstract class RegisterTreeKey extends ContainerTreeKey {
  /** The name a visit to this key is logged under; {@link RegisterViewName#UNKNOWN} is not logged. */
  @NonNull public RegisterViewName getAnalyticsName() {
    return RegisterViewName.UNKNOWN;
  }

  /** The scope holds the component this key names, if any, made by the app's component factory. */
  @Override public MortarScope.Builder buildScope(MortarScope parentScope) {
    MortarScope.Builder builder = super.buildScope(parentScope);
    Object component = Components.componentInParent(parentScope, ComponentFactoryComponent.class)
        .componentFactory()
        .createComponent(parentScope, this);
    return component == null ? builder : ComponentsKt.addAsScopeService(builder, component);
  }
}
