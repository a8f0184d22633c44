/*
 * Gives typed access to the views of the activity_border layout: a RecyclerView, a TextView, an
 * ImageView, a LinearLayout and an included top bar, under a LinearLayout root. inflate builds the
 * tree and hands its root to bind, which checks each id in turn and throws naming the first one
 * missing. The top bar is wrapped by ActivityBaseBinding.bind, so its own children are checked
 * too.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;

public final class ActivityBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bordRv;

  @NonNull
  public final TextView bordSys;

  @NonNull
  public final ImageView lImgCentre;

  @NonNull
  public final LinearLayout llPipBottom;

  /**
   * Binding over the included bar, so its children are reached as topBorder.baseBack,
   * topBorder.baseName and topBorder.baseShow.
   */
  @NonNull
  public final ActivityBaseBinding topBorder;

  private ActivityBorderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bordRv,
      @NonNull TextView bordSys, @NonNull ImageView lImgCentre, @NonNull LinearLayout llPipBottom,
      @NonNull ActivityBaseBinding topBorder) {
    this.rootView = rootView;
    this.bordRv = bordRv;
    this.bordSys = bordSys;
    this.lImgCentre = lImgCentre;
    this.llPipBottom = llPipBottom;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is what bind searches, so attaching happens only after inflation, through
    // addView.
    View root = inflater.inflate(R.layout.activity_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBorderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bord_rv;
      RecyclerView bordRv = rootView.findViewById(id);
      if (bordRv == null) {
        break missingId;
      }

      id = R.id.bord_sys;
      TextView bordSys = rootView.findViewById(id);
      if (bordSys == null) {
        break missingId;
      }

      id = R.id.l_img_centre;
      ImageView lImgCentre = rootView.findViewById(id);
      if (lImgCentre == null) {
        break missingId;
      }

      id = R.id.ll_pip_bottom;
      LinearLayout llPipBottom = rootView.findViewById(id);
      if (llPipBottom == null) {
        break missingId;
      }

      // The view under top_border must be the included layout's LinearLayout root, since the
      // nested bind casts it; a child missing inside it throws with that child's id, such as
      // base_name, not top_border.
      id = R.id.top_border;
      View topBorder = rootView.findViewById(id);
      if (topBorder == null) {
        break missingId;
      }
      ActivityBaseBinding binding_topBorder = ActivityBaseBinding.bind(topBorder);

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityBorderBinding((LinearLayout) rootView, bordRv, bordSys, lImgCentre,
          llPipBottom, binding_topBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
