package shadow.com.squareup.shared.serum.store;

import io.reactivex.Observable;

/** Looks up the value stored for a key, emitting it again as it changes. */
public interface Store<K, V> {
  Observable<V> get(K key);
}
