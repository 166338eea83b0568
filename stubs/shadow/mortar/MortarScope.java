// Stand-in for the shaded mortar library: a tree of named scopes, each with services and registered Scoped objects.
package shadow.mortar;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MortarScope {
  /** The name under which a scope's context hands out the scope itself. */
  public static final String SERVICE_NAME = MortarScope.class.getName();
  private static final String DIVIDER = ">";

  private final String name;
  final MortarScope parent;
  final Map<String, MortarScope> children = new LinkedHashMap<>();
  private final Map<String, Object> services;
  private final Set<Scoped> registered = new LinkedHashSet<>();
  private boolean destroyed;

  private MortarScope(String name, MortarScope parent, Map<String, Object> services) {
    this.name = name;
    this.parent = parent;
    this.services = services;
  }

  /** Starts the root of a new scope tree. */
  public static Builder buildRootScope() {
    return new Builder(null);
  }

  /** The scope that the context (or one it wraps) was created for, or null. */
  public static MortarScope getScope(Context context) {
    return (MortarScope) context.getSystemService(SERVICE_NAME);
  }

  public String getName() {
    return name;
  }

  /** Names from the root down to this scope, joined by '>'. */
  public String getPath() {
    return parent == null ? name : parent.getPath() + DIVIDER + name;
  }

  public boolean isDestroyed() {
    return destroyed;
  }

  public Builder buildChild() {
    checkAlive();
    return new Builder(this);
  }

  public MortarScope findChild(String childName) {
    return children.get(childName);
  }

  /** True when this scope or one of its ancestors holds a service under that name. */
  public boolean hasService(String serviceName) {
    for (MortarScope s = this; s != null; s = s.parent) {
      if (s.services.containsKey(serviceName)) return true;
    }
    return SERVICE_NAME.equals(serviceName);
  }

  /** The nearest service under that name, looking in this scope and then its ancestors. */
  @SuppressWarnings("unchecked")
  public <T> T getService(String serviceName) {
    if (SERVICE_NAME.equals(serviceName)) return (T) this;
    for (MortarScope s = this; s != null; s = s.parent) {
      if (s.services.containsKey(serviceName)) return (T) s.services.get(serviceName);
    }
    throw new IllegalArgumentException("No service " + serviceName + " in scope " + getPath());
  }

  /**
   * Tells scoped that it entered this scope, and that it left once the scope is destroyed. Registering
   * the same object again here, or one already registered in an ancestor (which outlives this
   * scope), does nothing.
   */
  public void register(Scoped scoped) {
    checkAlive();
    for (MortarScope s = this; s != null; s = s.parent) {
      if (s.registered.contains(scoped)) return;
    }
    registered.add(scoped);
    scoped.onEnterScope(this);
  }

  /** Destroys the children, then tells every registered object that it left, then leaves the parent. */
  public void destroy() {
    if (destroyed) return;
    for (MortarScope child : new ArrayList<>(children.values())) {
      child.destroy();
    }
    destroyed = true;
    List<Scoped> leaving = new ArrayList<>(registered);
    Collections.reverse(leaving);
    registered.clear();
    for (Scoped scoped : leaving) {
      scoped.onExitScope();
    }
    if (parent != null) parent.children.remove(name);
  }

  /** A context that hands out this scope and its services through getSystemService. */
  public Context createContext(Context parentContext) {
    return new ScopedContext(parentContext, this);
  }

  private void checkAlive() {
    if (destroyed) throw new IllegalStateException("Scope " + getPath() + " is destroyed");
  }

  @Override public String toString() {
    return "MortarScope@" + Integer.toHexString(System.identityHashCode(this)) + "{" + getPath() + "}";
  }

  public static final class Builder {
    private final MortarScope parent;
    private final Map<String, Object> services = new LinkedHashMap<>();

    Builder(MortarScope parent) {
      this.parent = parent;
    }

    public Builder withService(String serviceName, Object service) {
      if (services.containsKey(serviceName)) {
        throw new IllegalArgumentException("Service " + serviceName + " is already set");
      }
      services.put(serviceName, service);
      return this;
    }

    /** Builds the scope; services that are Scoped are registered in it. */
    public MortarScope build(String name) {
      if (parent != null) {
        parent.checkAlive();
        if (parent.children.containsKey(name)) {
          throw new IllegalStateException("Scope " + parent.getPath() + " already has a child " + name);
        }
      }
      MortarScope scope = new MortarScope(name, parent, new LinkedHashMap<>(services));
      if (parent != null) parent.children.put(name, scope);
      for (Object service : services.values()) {
        if (service instanceof Scoped) scope.register((Scoped) service);
      }
      return scope;
    }
  }

  private static final class ScopedContext extends ContextWrapper {
    private final MortarScope scope;
    private LayoutInflater inflater;

    ScopedContext(Context base, MortarScope scope) {
      super(base);
      this.scope = scope;
    }

    @Override public Object getSystemService(String serviceName) {
      if (LAYOUT_INFLATER_SERVICE.equals(serviceName)) {
        if (inflater == null) inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        return inflater;
      }
      if (scope.hasService(serviceName)) return scope.getService(serviceName);
      return super.getSystemService(serviceName);
    }
  }
}
