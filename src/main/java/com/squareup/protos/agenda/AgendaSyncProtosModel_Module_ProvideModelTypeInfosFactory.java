/*
 * Dagger factory that supplies the set of model object type infos by calling provideModelTypeInfos
 * on the held module each time get runs, so any caching is up to the module.
 */
package com.squareup.protos.agenda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import shadow.com.squareup.shared.serum.model.protobuf.ProtobufModelObjectRegistry;

public final class AgendaSyncProtosModel_Module_ProvideModelTypeInfosFactory
    implements Factory<Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo>> {
  private final AgendaSyncProtosModel.Module module;

  public AgendaSyncProtosModel_Module_ProvideModelTypeInfosFactory(
      AgendaSyncProtosModel.Module module) {
    this.module = module;
  }

  @Override
  public Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo> get() {
    // checkNotNull throws NullPointerException with this message if the module returns null; an
    // empty set passes through.
    return Preconditions.checkNotNull(module.provideModelTypeInfos(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AgendaSyncProtosModel_Module_ProvideModelTypeInfosFactory create(
      AgendaSyncProtosModel.Module module) {
    return new AgendaSyncProtosModel_Module_ProvideModelTypeInfosFactory(module);
  }

  public static Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo> proxyProvideModelTypeInfos(
      AgendaSyncProtosModel.Module instance) {
    // Same checked call as get, for callers holding a module instance but no factory.
    return Preconditions.checkNotNull(instance.provideModelTypeInfos(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
