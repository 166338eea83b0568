/*
 * Dagger module that pulls in StorageModule, derives the single writable service name from the
 * endpoint set, and binds RealSyncClient to both SyncConnection and SyncClient, and
 * RealSyncClientLocal to SyncClient.Local.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.LinkedHashSet;
import java.util.Set;

import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.storage.StorageModule;

@Module(includes = StorageModule.class)
public abstract class SyncModule {

  @Provides
  static String provideWritableServiceName(Set<SerumEndpoint> endpoints) {
    // Stays null when every endpoint is read-only, and that null is what gets provided.
    String writableServiceName = null;
    Set<String> serviceNames = new LinkedHashSet<>();
    for (SerumEndpoint endpoint : endpoints) {
      String serviceName = endpoint.serviceName();
      // Every endpoint must have a unique service name; for example, two endpoints both named the
      // same throw before any writable check is made for the second one.
      if (serviceNames.contains(serviceName)) {
        throw new AssertionError("Service name must be unique. Found multiple endpoints with the "
            + "name " + serviceName);
      }
      serviceNames.add(serviceName);
      if (!endpoint.readOnly()) {
        // At most one endpoint may be writable; a second non-read-only endpoint throws instead of
        // replacing the first.
        if (writableServiceName != null) {
          throw new AssertionError("Do not allow multiple writable endpoints. Both "
              + writableServiceName + " and " + serviceName + "are writable.");
        } else {
          writableServiceName = serviceName;
        }
      }
    }
    return writableServiceName;
  }

  @Binds abstract SyncConnection bindSyncConnectable(RealSyncClient syncClient);

  @Binds abstract SyncClient bindSyncClient(RealSyncClient syncClient);

  @Binds abstract SyncClient.Local bindSyncClientLocal(RealSyncClientLocal syncClientLocal);
}
