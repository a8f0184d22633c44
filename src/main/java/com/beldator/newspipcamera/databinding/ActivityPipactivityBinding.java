/*
 * Wraps the activity_pipactivity layout and keeps a typed, final reference to each of its eight
 * required child views. pipTop is wrapped in a nested ActivityBaseBinding. Callers either inflate
 * the layout, which ends in bind, or pass an existing tree straight to bind. bind looks up each
 * child by ID in a fixed order and stops at the first absent one, throwing an exception that names
 * that ID.
 */
package com.beldator.newspipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;
import com.beldator.newspipcamera.widgt.DragsImageView;
import com.beldator.newspipcamera.widgt.PipImageView;

public final class ActivityPipactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragsImageView dragview;

  @NonNull
  public final LinearLayout llPipBottom;

  @NonNull
  public final PipImageView pip;

  @NonNull
  public final FrameLayout pipFl;

  @NonNull
  public final LinearLayout pipLlCenter;

  @NonNull
  public final RecyclerView pipRv;

  @NonNull
  public final TextView pipSys;

  @NonNull
  public final ActivityBaseBinding pipTop;

  private ActivityPipactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull DragsImageView dragview, @NonNull LinearLayout llPipBottom,
      @NonNull PipImageView pip, @NonNull FrameLayout pipFl, @NonNull LinearLayout pipLlCenter,
      @NonNull RecyclerView pipRv, @NonNull TextView pipSys, @NonNull ActivityBaseBinding pipTop) {
    this.rootView = rootView;
    this.dragview = dragview;
    this.llPipBottom = llPipBottom;
    this.pip = pip;
    this.pipFl = pipFl;
    this.pipLlCenter = pipLlCenter;
    this.pipRv = pipRv;
    this.pipSys = pipSys;
    this.pipTop = pipTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPipactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and addView
    // below does the attaching; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pipactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPipactivityBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so when the labeled block is left early it names the first
    // missing view. For example, if dragview is found but ll_pip_bottom is not, getResourceName
    // yields a name ending in id/ll_pip_bottom.
    int id;
    missingId: {
      id = R.id.dragview;
      DragsImageView dragview = rootView.findViewById(id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.ll_pip_bottom;
      LinearLayout llPipBottom = rootView.findViewById(id);
      if (llPipBottom == null) {
        break missingId;
      }

      id = R.id.pip;
      PipImageView pip = rootView.findViewById(id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.pip_fl;
      FrameLayout pipFl = rootView.findViewById(id);
      if (pipFl == null) {
        break missingId;
      }

      id = R.id.pip_ll_center;
      LinearLayout pipLlCenter = rootView.findViewById(id);
      if (pipLlCenter == null) {
        break missingId;
      }

      id = R.id.pip_rv;
      RecyclerView pipRv = rootView.findViewById(id);
      if (pipRv == null) {
        break missingId;
      }

      id = R.id.pip_sys;
      TextView pipSys = rootView.findViewById(id);
      if (pipSys == null) {
        break missingId;
      }

      id = R.id.pip_top;
      View pipTop = rootView.findViewById(id);
      if (pipTop == null) {
        break missingId;
      }
      // pipTop is found as a plain View and handed to ActivityBaseBinding.bind; anything that call
      // throws propagates from here rather than through the missing-ID path below.
      ActivityBaseBinding binding_pipTop = ActivityBaseBinding.bind(pipTop);

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityPipactivityBinding((RelativeLayout) rootView, dragview, llPipBottom, pip,
          pipFl, pipLlCenter, pipRv, pipSys, binding_pipTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
