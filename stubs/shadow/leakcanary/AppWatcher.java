// Stand-in for the shaded leakcanary library: the app's ObjectWatcher.
package shadow.leakcanary;

public final class AppWatcher {
  public static final ObjectWatcher objectWatcher = new ObjectWatcher();

  private AppWatcher() {
  }
}
