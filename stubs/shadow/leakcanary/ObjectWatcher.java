// Stand-in for the shaded leakcanary library: keeps weak references to objects that should soon be collected.
package shadow.leakcanary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ObjectWatcher {
  private final List<Watched> watched = new ArrayList<>();

  /** Expects watchedObject to become weakly reachable; description names it in reports. */
  public synchronized void expectWeaklyReachable(Object watchedObject, String description) {
    Iterator<Watched> it = watched.iterator();
    while (it.hasNext()) {
      if (it.next().reference.get() == null) it.remove();
    }
    watched.add(new Watched(new WeakReference<>(watchedObject), description));
  }

  private static final class Watched {
    final WeakReference<Object> reference;
    final String description;

    Watched(WeakReference<Object> reference, String description) {
      this.reference = reference;
      this.description = description;
    }
  }
}
