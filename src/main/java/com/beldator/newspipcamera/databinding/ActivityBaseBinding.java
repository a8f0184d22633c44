/*
 * Gives typed access to the views of the activity_base layout, whose root is a LinearLayout
 * holding two ImageViews and a TextView. The inflate overloads build the tree from that layout and
 * pass its root to bind, which finds each child by id and either returns a binding over all of
 * them or throws naming the first id it could not find.
 */
package com.beldator.newspipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseBack;

  @NonNull
  public final TextView baseName;

  @NonNull
  public final ImageView baseShow;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseBack,
      @NonNull TextView baseName, @NonNull ImageView baseShow) {
    this.rootView = rootView;
    this.baseBack = baseBack;
    this.baseName = baseName;
    this.baseShow = baseShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater size the root's layout params for that parent
    // while returning the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.base_back;
      ImageView baseBack = rootView.findViewById(id);
      if (baseBack == null) {
        break missingId;
      }

      id = R.id.base_name;
      TextView baseName = rootView.findViewById(id);
      if (baseName == null) {
        break missingId;
      }

      id = R.id.base_show;
      ImageView baseShow = rootView.findViewById(id);
      if (baseShow == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, baseBack, baseName, baseShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
