// Stand-in for the shaded mortar library: reads the parts of a scope's tree that MortarScope keeps to itself.
package shadow.mortar;

public final class ScopeSpy {
  private ScopeSpy() {
  }

  public static MortarScope parentScope(MortarScope scope) {
    return scope.parent;
  }

  public static boolean hasChildren(MortarScope scope) {
    return !scope.children.isEmpty();
  }

  public static String dumpChildren(MortarScope scope) {
    return scope.children.keySet().toString();
  }
}
