package com.squareup.container;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.squareup.container.layer.DialogScreen;
import com.squareup.util.Objects;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import shadow.flow.path.Path;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * A screen or scope in the container's history. Keys form a tree through {@link #getParentKey()}:
 * each key has a mortar scope, named {@link #getName()}, made by {@link #buildScope} under the
 * scope of its parent.
 */
public abstract class ContainerTreeKey extends Path implements Parcelable {
  /** The scope service that holds the key of a scope. */
  private static final String SERVICE_NAME = ContainerTreeKey.class.getName();

  /** The key this one sits under, or null for a root key. */
  @Nullable public Object getParentKey() {
    return null;
  }

  /** The name of this key's scope; keys that are equal must have equal names. */
  @NonNull public String getName() {
    return getClass().getName();
  }

  /** How this key reads in logs. */
  @NonNull public String getNameForLogging() {
    return getName();
  }

  /**
   * The keys from the root down to this one, each the parent of the next. Parents that are not
   * container keys end the walk.
   */
  @NonNull public List<ContainerTreeKey> getElements() {
    List<ContainerTreeKey> elements = new ArrayList<>();
    Object key = this;
    while (key instanceof ContainerTreeKey) {
      elements.add((ContainerTreeKey) key);
      key = ((ContainerTreeKey) key).getParentKey();
    }
    Collections.reverse(elements);
    return elements;
  }

  /** True when this key or one of its parents is a {@link MaybePersistent} that is not. */
  public boolean anyElementsNotPersistent() {
    for (ContainerTreeKey element : getElements()) {
      if (element instanceof MaybePersistent && !((MaybePersistent) element).isPersistent()) {
        return true;
      }
    }
    return false;
  }

  /** The element nearest to this key that is a {@code type}, or null. */
  @Nullable public <T> T elementOfType(@NonNull Class<T> type) {
    List<ContainerTreeKey> elements = getElements();
    for (int i = elements.size() - 1; i >= 0; i--) {
      if (type.isInstance(elements.get(i))) return type.cast(elements.get(i));
    }
    return null;
  }

  /** True when this key or one of its parents is one of {@code types}. */
  public boolean isInScopeOf(Class<?>... types) {
    for (ContainerTreeKey element : getElements()) {
      for (Class<?> type : types) {
        if (type.isInstance(element)) return true;
      }
    }
    return false;
  }

  public void assertInScopeOf(Class<?>... types) {
    if (!isInScopeOf(types)) {
      throw new IllegalStateException(this + " is not in the scope of any of " + typeNames(types));
    }
  }

  public void assertNotInScopeOf(Class<?>... types) {
    if (isInScopeOf(types)) {
      throw new IllegalStateException(this + " is in the scope of one of " + typeNames(types));
    }
  }

  private static String typeNames(Class<?>[] types) {
    StringBuilder names = new StringBuilder("[");
    for (int i = 0; i < types.length; i++) {
      if (i > 0) names.append(", ");
      names.append(types[i].getSimpleName());
    }
    return names.append(']').toString();
  }

  /**
   * Starts the builder of this key's scope under {@code parentScope}. The scope holds this key, and
   * a {@link RegistersInScope} key registers itself in it once it is built.
   */
  public MortarScope.Builder buildScope(MortarScope parentScope) {
    MortarScope.Builder builder = parentScope.buildChild().withService(SERVICE_NAME, this);
    if (this instanceof RegistersInScope) {
      final RegistersInScope registrar = (RegistersInScope) this;
      builder.withService(SERVICE_NAME + ".registrar", new Scoped() {
        @Override public void onEnterScope(MortarScope scope) {
          registrar.register(scope);
        }

        @Override public void onExitScope() {
        }
      });
    }
    return builder;
  }

  /** The key of {@code scope}, or of the nearest scope above it that has one. */
  public static <T extends ContainerTreeKey> T get(MortarScope scope) {
    return scope.getService(SERVICE_NAME);
  }

  /** The key the {@code context} was made for. */
  public static <T> T get(Context context) {
    return Path.get(context);
  }

  public static boolean hasKey(MortarScope scope) {
    return scope.hasService(SERVICE_NAME);
  }

  /** True for keys annotated {@link DialogScreen}. */
  public static boolean isDialogScreen(Object key) {
    return Objects.isAnnotated(key, DialogScreen.class);
  }

  @Override public String toString() {
    return Objects.getHumanClassName(this);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    doWriteToParcel(dest, flags);
  }

  /** Writes what this key's {@link PathCreator} reads back, in the same order. */
  protected void doWriteToParcel(Parcel dest, int flags) {
  }

  /** Reads keys written by {@link #doWriteToParcel}. */
  public abstract static class PathCreator<T extends ContainerTreeKey>
      implements Parcelable.Creator<T> {
    @Override public final T createFromParcel(Parcel source) {
      return doCreateFromParcel(source);
    }

    protected abstract T doCreateFromParcel(Parcel source);

    /** A creator that hands back {@code instance} itself, for keys that have one instance. */
    public static <T extends ContainerTreeKey> PathCreator<T> forSingleton(final T instance) {
      return fromParcel(source -> instance);
    }

    /** A creator that reads its keys with {@code read}. */
    public static <T extends ContainerTreeKey> PathCreator<T> fromParcel(
        final Function<Parcel, T> read) {
      return new PathCreator<T>() {
        @Override protected T doCreateFromParcel(Parcel source) {
          return read.apply(source);
        }

        @SuppressWarnings("unchecked") @Override public T[] newArray(int size) {
          return (T[]) new ContainerTreeKey[size];
        }
      };
    }
  }
}
