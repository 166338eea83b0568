// Stand-in for the shaded mortar library: a scope's ancestors.
package shadow.mortar

/** The parent of this scope, its parent and so on up to the root. */
fun MortarScope.parents(): Sequence<MortarScope> =
  generateSequence(ScopeSpy.parentScope(this)) { ScopeSpy.parentScope(it) }
