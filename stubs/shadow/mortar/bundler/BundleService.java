// Stand-in for the shaded mortar library: registers a scope's Bundlers and loads them.
package shadow.mortar.bundler;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

public final class BundleService {
  private static final Map<MortarScope, BundleService> SERVICES = new HashMap<>();

  private final MortarScope scope;

  private BundleService(MortarScope scope) {
    this.scope = scope;
  }

  public static BundleService getBundleService(Context context) {
    return getBundleService(MortarScope.getScope(context));
  }

  /** The scope's bundle service, made when first asked for and dropped when the scope ends. */
  public static BundleService getBundleService(MortarScope scope) {
    BundleService service = SERVICES.get(scope);
    if (service == null) {
      if (scope.isDestroyed()) throw new IllegalStateException("Scope " + scope.getPath() + " is destroyed");
      final BundleService created = new BundleService(scope);
      SERVICES.put(scope, created);
      scope.register(new Scoped() {
        @Override public void onEnterScope(MortarScope s) {
        }

        @Override public void onExitScope() {
          SERVICES.remove(created.scope);
        }
      });
      service = created;
    }
    return service;
  }

  /** Registers bundler in the scope (once) and calls its onLoad; nothing saves state here, so it gets null. */
  public void register(Bundler bundler) {
    scope.register(bundler);
    bundler.onLoad(null);
  }
}
