// Stand-in for the shaded mortar library: a Scoped object that keeps state in the scope's bundle.
package shadow.mortar.bundler;

import android.os.Bundle;
import shadow.mortar.Scoped;

public interface Bundler extends Scoped {
  /** The key of this object's bundle, unique within its scope. */
  String getMortarBundleKey();

  /** Called on registering, with the state saved under the key before or null. */
  void onLoad(Bundle bundle);

  void onSave(Bundle outState);
}
