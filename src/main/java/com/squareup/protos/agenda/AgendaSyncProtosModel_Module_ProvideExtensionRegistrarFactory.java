/*
 * Dagger factory that obtains the extension registrar from an AgendaSyncProtosModel.Module on each
 * get call and rejects a null result with a NullPointerException carrying the message shown.
 * create builds the factory, and proxyProvideExtensionRegistrar performs the same checked call on
 * a given module without one.
 */
package com.squareup.protos.agenda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import shadow.com.squareup.shared.serum.protobuf.ExtensionRegistryModule;

public final class AgendaSyncProtosModel_Module_ProvideExtensionRegistrarFactory
    implements Factory<ExtensionRegistryModule.ExtensionRegistrar> {
  private final AgendaSyncProtosModel.Module module;

  public AgendaSyncProtosModel_Module_ProvideExtensionRegistrarFactory(
      AgendaSyncProtosModel.Module module) {
    // The module is held as given and used by every get call; no result is cached here.
    this.module = module;
  }

  @Override
  public ExtensionRegistryModule.ExtensionRegistrar get() {
    return Preconditions.checkNotNull(module.provideExtensionRegistrar(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AgendaSyncProtosModel_Module_ProvideExtensionRegistrarFactory create(
      AgendaSyncProtosModel.Module module) {
    return new AgendaSyncProtosModel_Module_ProvideExtensionRegistrarFactory(module);
  }

  public static ExtensionRegistryModule.ExtensionRegistrar proxyProvideExtensionRegistrar(
      AgendaSyncProtosModel.Module instance) {
    return Preconditions.checkNotNull(instance.provideExtensionRegistrar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
