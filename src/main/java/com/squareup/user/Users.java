package com.squareup.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** Where each user's own data lives, kept apart from the other users of the device. */
public final class Users {
  private Users() {
  }

  /** The user's data directory under the app's data directory. */
  public static File getUserDirectory(File dataDirectory, String userId) {
    File directory = new File(dataDirectory, "user-" + userId);
    // The user's queues and settings files are opened in it from the first logged-in start.
    directory.mkdirs();
    return directory;
  }

  /** The user's own preferences file. */
  public static SharedPreferences getUserPreferences(Application app, String userId) {
    return app.getSharedPreferences("user-" + userId, Context.MODE_PRIVATE);
  }
}
