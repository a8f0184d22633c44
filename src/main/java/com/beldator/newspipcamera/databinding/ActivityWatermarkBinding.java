/*
 * Wraps the activity_watermark layout and keeps typed references to its two LinearLayouts, a
 * RecyclerView, a TextView and a nested ActivityBaseBinding for top_water. inflate builds the tree
 * and passes it to bind. bind resolves the five IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. All fields are final and set once in
 * the private constructor.
 */
package com.beldator.newspipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;

public final class ActivityWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWaterBottom;

  @NonNull
  public final LinearLayout llWaterView;

  @NonNull
  public final ActivityBaseBinding topWater;

  @NonNull
  public final RecyclerView waterRv;

  @NonNull
  public final TextView waterSys;

  private ActivityWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWaterBottom, @NonNull LinearLayout llWaterView,
      @NonNull ActivityBaseBinding topWater, @NonNull RecyclerView waterRv,
      @NonNull TextView waterSys) {
    this.rootView = rootView;
    this.llWaterBottom = llWaterBottom;
    this.llWaterView = llWaterView;
    this.topWater = topWater;
    this.waterRv = waterRv;
    this.waterSys = waterSys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before its null check, so on failure it names the first missing
    // view. For example, if both water_rv and water_sys are absent, only water_rv is reported.
    int id;
    missingId: {
      id = R.id.ll_water_bottom;
      LinearLayout llWaterBottom = rootView.findViewById(id);
      if (llWaterBottom == null) {
        break missingId;
      }

      id = R.id.ll_water_view;
      LinearLayout llWaterView = rootView.findViewById(id);
      if (llWaterView == null) {
        break missingId;
      }

      id = R.id.top_water;
      View topWater = rootView.findViewById(id);
      if (topWater == null) {
        break missingId;
      }
      // Built before water_rv and water_sys are checked, so an exception from this nested bind
      // takes precedence over those two.
      ActivityBaseBinding binding_topWater = ActivityBaseBinding.bind(topWater);

      id = R.id.water_rv;
      RecyclerView waterRv = rootView.findViewById(id);
      if (waterRv == null) {
        break missingId;
      }

      id = R.id.water_sys;
      TextView waterSys = rootView.findViewById(id);
      if (waterSys == null) {
        break missingId;
      }

      return new ActivityWatermarkBinding((LinearLayout) rootView, llWaterBottom, llWaterView,
          binding_topWater, waterRv, waterSys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
