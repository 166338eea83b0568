/*
 * Dagger factory for ProtobufModelObjectRegistry. Each get() asks both providers for their current
 * values and builds a new registry, so the set of type infos is read when a registry is requested,
 * not when the factory is made.
 */
package shadow.com.squareup.shared.serum.model.protobuf;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import shadow.com.google.protobuf.ExtensionRegistry;

public final class ProtobufModelObjectRegistry_Factory implements Factory<ProtobufModelObjectRegistry> {
  private final Provider<Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo>> modelObjectTypeInfosProvider;
  private final Provider<ExtensionRegistry> extensionRegistryProvider;

  public ProtobufModelObjectRegistry_Factory(Provider<Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo>> modelObjectTypeInfosProvider, Provider<ExtensionRegistry> extensionRegistryProvider) {
    this.modelObjectTypeInfosProvider = modelObjectTypeInfosProvider;
    this.extensionRegistryProvider = extensionRegistryProvider;
  }

  @Override public ProtobufModelObjectRegistry get() {
    return new ProtobufModelObjectRegistry(modelObjectTypeInfosProvider.get(), extensionRegistryProvider.get());
  }

  /**
   * Only stores the two providers. Nothing is resolved until get() is called.
   */
  public static ProtobufModelObjectRegistry_Factory create(Provider<Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo>> modelObjectTypeInfosProvider, Provider<ExtensionRegistry> extensionRegistryProvider) {
    return new ProtobufModelObjectRegistry_Factory(modelObjectTypeInfosProvider, extensionRegistryProvider);
  }
}
