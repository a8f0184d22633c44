/*
 * Wraps the activity_result_image layout, whose LinearLayout root holds an image view, a text view
 * and a nested ActivityBaseBinding for result_top. inflate builds the tree and hands it to bind.
 * bind resolves the three IDs in order and throws, naming the first absent one.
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

public final class ActivityResultImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final ActivityBaseBinding resultTop;

  @NonNull
  public final TextView txt;

  private ActivityResultImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImg,
      @NonNull ActivityBaseBinding resultTop, @NonNull TextView txt) {
    this.rootView = rootView;
    this.resultImg = resultImg;
    this.resultTop = resultTop;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is attached separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_img;
      ImageView resultImg = rootView.findViewById(id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_top;
      View resultTop = rootView.findViewById(id);
      if (resultTop == null) {
        break missingId;
      }
      // The nested binding is built before txt is looked up, so if it throws, a missing txt is
      // never reported.
      ActivityBaseBinding binding_resultTop = ActivityBaseBinding.bind(resultTop);

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      return new ActivityResultImageBinding((LinearLayout) rootView, resultImg, binding_resultTop,
          txt);
    }
    // Reached only through break missingId, when id still holds the ID that failed, for example
    // R.id.txt when only txt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
