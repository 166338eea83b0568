/*
 * Tests helpers that tie Rx subscriptions, exit callbacks, completables and coroutine scopes to a
 * Mortar scope's life. The first test attaches each helper to a child scope and then destroys only
 * the root, checking that everything tied to the child ends with it. The other tests cover
 * registering Scoped objects and refusing onExit on a destroyed scope.
 */
package shadow.com.squareup.mortar

import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

class MortarScopesTest {
  @Test fun subscriptionsAndCoroutinesEndWhenTheirScopeExits() {
    // The coroutine glue services are registered on the root builder before build; the child's
    // asCoroutineScope is expected to end with the child.
    val root = MortarScope.buildRootScope()
      .apply { MortarCoroutineGlue(Dispatchers.Unconfined).registerServices(this) }
      .build("root")
    val child = root.buildChild().build("child")

    val source = PublishSubject.create<Int>()
    val seen = mutableListOf<Int>()
    val subscription = source.subscribeWith(child) { seen += it }
    var exited = false
    child.onExit { exited = true }
    val completed = child.completeOnExit().test()
    val coroutines = child.asCoroutineScope()

    source.onNext(1)
    root.destroy()
    // Emitted after destroy, so it must not reach seen; seen holds only 1.
    source.onNext(2)

    assertEquals(listOf(1), seen)
    assertTrue(subscription.isDisposed)
    assertTrue(exited)
    completed.assertComplete()
    assertFalse(coroutines.isActive)
    assertTrue(child.isDestroyed)
  }

  @Test fun maybeRegisterSkipsWhatAParentAlreadyHolds() {
    val root = MortarScope.buildRootScope().build("root")
    val child = root.buildChild().build("child")
    var entered = 0
    val scoped = object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        entered++
      }

      override fun onExitScope() {}
    }
    root.register(scoped)

    // The root already holds scoped, so the child skips it and entered stays at 1 from the root's
    // register.
    child.maybeRegister(scoped)

    assertEquals(1, entered)
  }

  @Test(expected = IllegalArgumentException::class)
  fun onExitRefusesADestroyedScope() {
    val scope = MortarScope.buildRootScope().build("root")
    scope.destroy()
    // onExit on a destroyed scope throws IllegalArgumentException.
    scope.onExit {}
  }
}
