// Stand-in for the shaded tape library: a first-in first-out queue of objects.
package shadow.com.squareup.tape;

public interface ObjectQueue<T> {
  int size();

  void add(T entry);

  /** The head of the queue, or null when it is empty. */
  T peek();

  /** Removes the head; does nothing when the queue is empty. */
  void remove();

  /** Listens to adds and removes; the entries already queued are reported as adds at once. */
  void setListener(Listener<T> listener);

  interface Listener<T> {
    void onAdd(ObjectQueue<T> queue, T entry);

    void onRemove(ObjectQueue<T> queue);
  }
}
