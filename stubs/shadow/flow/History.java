// Stand-in for the shaded flow library: an immutable stack of screen keys, top first.
package shadow.flow;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class History {
  private static final String KEYS = "keys";

  /** Keys from the top (index 0) to the bottom. */
  private final List<Object> frames;

  private History(List<Object> frames) {
    this.frames = Collections.unmodifiableList(frames);
  }

  public static History single(Object key) {
    return emptyBuilder().push(key).build();
  }

  public static Builder emptyBuilder() {
    return new Builder(new ArrayList<>());
  }

  /** The history that {@link #getParcelable} wrote, its keys read back by {@code parceler}. */
  public static History from(Parcelable parcelable, KeyParceler parceler) {
    Bundle bundle = (Bundle) parcelable;
    bundle.setClassLoader(History.class.getClassLoader());
    ArrayList<Parcelable> keys = bundle.getParcelableArrayList(KEYS);
    if (keys == null) throw new IllegalArgumentException("Not a parcelled history: " + bundle);
    Builder builder = emptyBuilder();
    for (Parcelable key : keys) builder.push(parceler.toKey(key));
    return builder.build();
  }

  /** This history as one parcelable, each key parcelled by {@code parceler}. */
  public Parcelable getParcelable(KeyParceler parceler) {
    ArrayList<Parcelable> keys = new ArrayList<>(frames.size());
    for (Object key : framesFromBottom()) keys.add(parceler.toParcelable(key));
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(KEYS, keys);
    return bundle;
  }

  public Builder buildUpon() {
    return new Builder(new ArrayList<>(frames));
  }

  public int size() {
    return frames.size();
  }

  public boolean isEmpty() {
    return frames.isEmpty();
  }

  @SuppressWarnings("unchecked")
  public <T> T top() {
    return (T) frames.get(0);
  }

  /** The key at index, counted from the top (0). */
  @SuppressWarnings("unchecked")
  public <T> T peek(int index) {
    return (T) frames.get(index);
  }

  @SuppressWarnings("unchecked")
  public <T> Iterable<T> framesFromTop() {
    return (Iterable<T>) (Iterable<?>) frames;
  }

  @SuppressWarnings("unchecked")
  public <T> Iterable<T> framesFromBottom() {
    List<Object> reversed = new ArrayList<>(frames);
    Collections.reverse(reversed);
    return (Iterable<T>) (Iterable<?>) Collections.unmodifiableList(reversed);
  }

  @Override public boolean equals(Object o) {
    return o instanceof History && frames.equals(((History) o).frames);
  }

  @Override public int hashCode() {
    return frames.hashCode();
  }

  @Override public String toString() {
    return "History" + frames;
  }

  public static final class Builder {
    /** Keys from the top (index 0) to the bottom. */
    private final List<Object> frames;

    private Builder(List<Object> frames) {
      this.frames = frames;
    }

    /** Puts key on top; the same key may stand more than once. */
    public Builder push(Object key) {
      if (key == null) throw new NullPointerException("History key may not be null");
      frames.add(0, key);
      return this;
    }

    /** Pushes each key in turn, so the last one ends on top. */
    public Builder addAll(Collection<?> keys) {
      for (Object key : keys) push(key);
      return this;
    }

    /** Removes and returns the top key; throws when empty. */
    @SuppressWarnings("unchecked")
    public <T> T pop() {
      if (frames.isEmpty()) throw new IllegalStateException("Cannot pop from an empty history");
      return (T) frames.remove(0);
    }

    /** Removes count keys from the top. */
    public Builder pop(int count) {
      for (int i = 0; i < count; i++) pop();
      return this;
    }

    /** The top key, or null when empty. */
    @SuppressWarnings("unchecked")
    public <T> T peek() {
      return frames.isEmpty() ? null : (T) frames.get(0);
    }

    public boolean isEmpty() {
      return frames.isEmpty();
    }

    public Builder clear() {
      frames.clear();
      return this;
    }

    public History build() {
      return new History(new ArrayList<>(frames));
    }

    @Override public String toString() {
      return "History.Builder" + frames;
    }
  }
}
