// Stand-in for the shaded mortar library: something told when it enters and leaves a scope.
package shadow.mortar;

public interface Scoped {
  void onEnterScope(MortarScope scope);

  void onExitScope();
}
