/*
 * Carries a saved-state Bundle across a Parcel: small bundles travel inline, and bundles whose
 * serialized form exceeds the threshold go through PersistentBundleStore. writeToParcel and the
 * private Parcel constructor must keep the same field order: uuid, byte length, a persisted flag,
 * then the bytes only when not persisted.
 */
package com.squareup.persistentbundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.util.Preconditions;

/**
 * Holds a {@link Bundle} and provides a UUID for later retrieval after death. Persists that Bundle
 * through PersistentBundleStore when tripping through a Parcel if needed.
 */
class PersistentBundleHolder implements Parcelable {
  /**
   * 200 KB, that is 200 × 1024 bytes; a serialized bundle of 204,801 bytes or more goes to the
   * store, while one of exactly 204,800 stays inline.
   */
  static final int BUNDLE_THRESHOLD_SIZE_BYTES = 204800; // 200K

  private final String uuid;
  private Bundle savedState;
  private boolean isPersisted;
  private int sizeInBytes;
  private PersistentBundleStore persistentBundleStore;

  PersistentBundleHolder(String uuid, Bundle savedState, PersistentBundleStore persistentBundleStore) {
    this.uuid = uuid;
    this.isPersisted = false;
    this.savedState = savedState;
    this.persistentBundleStore = persistentBundleStore;
  }

  private PersistentBundleHolder(Parcel in) {
    this.uuid = in.readString();

    sizeInBytes = in.readInt();

    isPersisted = in.readInt() == 1;
    // When the bundle was persisted, savedState stays null here and the bundle has to be fetched
    // from the store by uuid.
    if (!isPersisted) {
      // readByteArray needs an array of exactly the written length, which is why the size is
      // written even though only this branch uses it.
      byte[] buffer = new byte[sizeInBytes];
      in.readByteArray(buffer);
      this.savedState = PersistentBundleUtil.deserializeBundle(buffer);
    }
  }

  public String getUuid() {
    return uuid;
  }

  public Bundle getSavedState() {
    return savedState;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    Preconditions.nonNull(persistentBundleStore, "Must set a PersistentBundleStore.");
    dest.writeString(this.uuid);

    byte[] bytes = PersistentBundleUtil.serializeBundle(savedState);
    sizeInBytes = bytes.length;
    dest.writeInt(sizeInBytes);
    boolean shouldPersist = sizeInBytes > BUNDLE_THRESHOLD_SIZE_BYTES;
    if (shouldPersist) {
      isPersisted = true;
      dest.writeInt(1);
      persistentBundleStore.add(uuid, bytes);
    } else {
      isPersisted = false;
      dest.writeInt(0);
      dest.writeByteArray(bytes);
    }

    persistentBundleStore.logBundleSize(sizeInBytes, shouldPersist);
  }

  public static final Parcelable.Creator<PersistentBundleHolder> CREATOR =
      new Parcelable.Creator<PersistentBundleHolder>() {
        public PersistentBundleHolder createFromParcel(Parcel source) {
          return new PersistentBundleHolder(source);
        }

        public PersistentBundleHolder[] newArray(int size) {
          return new PersistentBundleHolder[size];
        }
      };
}
