package shadow.com.squareup.shared.serum.protobuf;

import dagger.Provides;

import java.util.Set;

import shadow.com.google.protobuf.ExtensionRegistry;

/**
 * Provides the extension registry that object wrappers are parsed with: every registrar bound into
 * the set adds its proto file's extensions, so their payloads parse as fields.
 */
@dagger.Module
public abstract class ExtensionRegistryModule {
  /** Adds a proto file's extensions to a registry. */
  public interface ExtensionRegistrar {
    void registerAllExtensions(ExtensionRegistry registry);
  }

  @Provides
  public static ExtensionRegistry provideExtensionRegistry(Set<ExtensionRegistrar> registrars) {
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    for (ExtensionRegistrar registrar : registrars) {
      registrar.registerAllExtensions(registry);
    }
    return registry;
  }
}
