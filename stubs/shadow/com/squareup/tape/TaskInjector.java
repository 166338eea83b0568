// Stand-in for the shaded tape library: fills in the dependencies of a task taken from a queue.
package shadow.com.squareup.tape;

public interface TaskInjector<T> {
  void injectMembers(T task);
}
