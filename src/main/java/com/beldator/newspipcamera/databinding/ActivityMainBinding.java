/*
 * Gives typed access to the views of the activity_main layout: a RelativeLayout root with six
 * LinearLayouts, a ConstraintLayout and an included top bar. inflate builds the tree from the
 * layout and passes the root to bind, which checks ids in order, wraps the included bar with
 * ActivityBaseBinding.bind, and throws naming the first missing id.
 */
package com.beldator.newspipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llM;

  /**
   * Binding over the included bar, so its back, name and show views are reached as mBase.baseBack
   * and so on.
   */
  @NonNull
  public final ActivityBaseBinding mBase;

  @NonNull
  public final ConstraintLayout mCons;

  @NonNull
  public final LinearLayout mainAbout;

  @NonNull
  public final LinearLayout mainCamera;

  @NonNull
  public final LinearLayout mainMutter;

  @NonNull
  public final LinearLayout mainPip;

  @NonNull
  public final LinearLayout mainSetting;

  /**
   * Private; only bind builds instances, after all eight child lookups succeed.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llM,
      @NonNull ActivityBaseBinding mBase, @NonNull ConstraintLayout mCons,
      @NonNull LinearLayout mainAbout, @NonNull LinearLayout mainCamera,
      @NonNull LinearLayout mainMutter, @NonNull LinearLayout mainPip,
      @NonNull LinearLayout mainSetting) {
    this.rootView = rootView;
    this.llM = llM;
    this.mBase = mBase;
    this.mCons = mCons;
    this.mainAbout = mainAbout;
    this.mainCamera = mainCamera;
    this.mainMutter = mainMutter;
    this.mainPip = mainPip;
    this.mainSetting = mainSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_m;
      LinearLayout llM = rootView.findViewById(id);
      if (llM == null) {
        break missingId;
      }

      // m_base is bound as a whole layout, so its root must be a LinearLayout and its own three
      // ids must exist; otherwise ActivityBaseBinding throws first, reporting its inner id.
      id = R.id.m_base;
      View mBase = rootView.findViewById(id);
      if (mBase == null) {
        break missingId;
      }
      ActivityBaseBinding binding_mBase = ActivityBaseBinding.bind(mBase);

      id = R.id.m_cons;
      ConstraintLayout mCons = rootView.findViewById(id);
      if (mCons == null) {
        break missingId;
      }

      id = R.id.main_about;
      LinearLayout mainAbout = rootView.findViewById(id);
      if (mainAbout == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this lookup needs the id main_Camera with its
      // capital C in the layout.
      id = R.id.main_Camera;
      LinearLayout mainCamera = rootView.findViewById(id);
      if (mainCamera == null) {
        break missingId;
      }

      id = R.id.main_mutter;
      LinearLayout mainMutter = rootView.findViewById(id);
      if (mainMutter == null) {
        break missingId;
      }

      id = R.id.main_pip;
      LinearLayout mainPip = rootView.findViewById(id);
      if (mainPip == null) {
        break missingId;
      }

      id = R.id.main_setting;
      LinearLayout mainSetting = rootView.findViewById(id);
      if (mainSetting == null) {
        break missingId;
      }

      // Cast requires a RelativeLayout root; any other type fails with ClassCastException rather
      // than the missing-view message.
      return new ActivityMainBinding((RelativeLayout) rootView, llM, binding_mBase, mCons,
          mainAbout, mainCamera, mainMutter, mainPip, mainSetting);
    }
    // For example, if main_pip is absent, id still holds R.id.main_pip and the message ends with
    // id/main_pip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
