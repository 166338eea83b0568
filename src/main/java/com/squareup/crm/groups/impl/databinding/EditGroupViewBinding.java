/*
 * View binding for the edit-group layout. inflate creates R.layout.edit_group_view, and bind looks
 * up the name input, progress bar and action bar under the root, throwing with the resource name
 * of the first one missing. The root view doubles as editGroupRootView.
 */
package com.squareup.crm.groups.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoInputBox;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.sdk.reader.api.R;

public final class EditGroupViewBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  /**
   * Same object as rootView, cast once in bind.
   */
  @NonNull
  public final NohoLinearLayout editGroupRootView;

  @NonNull
  public final NohoInputBox groupNameInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NohoActionBar stableActionBar;

  private EditGroupViewBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoLinearLayout editGroupRootView, @NonNull NohoInputBox groupNameInput,
      @NonNull ProgressBar progress, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.editGroupRootView = editGroupRootView;
    this.groupNameInput = groupNameInput;
    this.progress = progress;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.edit_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGroupViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a NohoLinearLayout.
      NohoLinearLayout editGroupRootView = (NohoLinearLayout) rootView;

      // Lookups run in this order, and the first null leaves id at that view's ID.
      id = R.id.group_name_input;
      NohoInputBox groupNameInput = rootView.findViewById(id);
      if (groupNameInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      return new EditGroupViewBinding((NohoLinearLayout) rootView, editGroupRootView,
          groupNameInput, progress, stableActionBar);
    }
    // Only reached after a break; id is the failed lookup's ID, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
