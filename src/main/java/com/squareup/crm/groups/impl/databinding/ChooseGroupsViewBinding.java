/*
 * View binding for the choose-groups layout. inflate builds R.layout.choose_groups_view and passes
 * its root to bind, which looks up each required child by ID. If any lookup returns null, bind
 * throws with the missing view's resource name. The root itself serves as both getRoot() and
 * chooseGroupsRootView.
 */
package com.squareup.crm.groups.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRecyclerView;
import com.squareup.sdk.reader.api.R;

public final class ChooseGroupsViewBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  /**
   * Same object as the private rootView; bind casts the one root view for both.
   */
  @NonNull
  public final NohoLinearLayout chooseGroupsRootView;

  @NonNull
  public final NohoButton createGroupButton;

  @NonNull
  public final NohoRecyclerView groupsRecycler;

  @NonNull
  public final NohoLabel noGroupsLabel;

  @NonNull
  public final NohoActionBar stableActionBar;

  private ChooseGroupsViewBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoLinearLayout chooseGroupsRootView, @NonNull NohoButton createGroupButton,
      @NonNull NohoRecyclerView groupsRecycler, @NonNull NohoLabel noGroupsLabel,
      @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.chooseGroupsRootView = chooseGroupsRootView;
    this.createGroupButton = createGroupButton;
    this.groupsRecycler = groupsRecycler;
    this.noGroupsLabel = noGroupsLabel;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGroupsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGroupsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent, while the
    // parent still supplies layout params. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.choose_groups_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGroupsViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root must be a NohoLinearLayout, or this cast throws ClassCastException before any ID
      // check.
      NohoLinearLayout chooseGroupsRootView = (NohoLinearLayout) rootView;

      // id holds the last ID tried, so after a break it names the view that was missing.
      id = R.id.create_group_button;
      NohoButton createGroupButton = rootView.findViewById(id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.groups_recycler;
      NohoRecyclerView groupsRecycler = rootView.findViewById(id);
      if (groupsRecycler == null) {
        break missingId;
      }

      id = R.id.no_groups_label;
      NohoLabel noGroupsLabel = rootView.findViewById(id);
      if (noGroupsLabel == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ChooseGroupsViewBinding((NohoLinearLayout) rootView, chooseGroupsRootView,
          createGroupButton, groupsRecycler, noGroupsLabel, stableActionBar);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
