// Stand-in for the shaded mortar library: prints a scope tree for logs.
package shadow.mortar;

public final class MortarScopeDevHelper {
  private MortarScopeDevHelper() {
  }

  /** The whole tree that holds scope, one scope a line, indented by depth, starting from the root. */
  public static String scopeHierarchyToString(MortarScope scope) {
    MortarScope root = scope;
    while (root.parent != null) root = root.parent;
    StringBuilder out = new StringBuilder("Mortar Hierarchy:\n");
    append(out, root, 0);
    return out.toString();
  }

  private static void append(StringBuilder out, MortarScope scope, int depth) {
    for (int i = 0; i < depth; i++) out.append("  ");
    out.append(scope.getName()).append('\n');
    for (MortarScope child : scope.children.values()) append(out, child, depth + 1);
  }
}
