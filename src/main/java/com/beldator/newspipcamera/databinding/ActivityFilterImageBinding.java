/*
 * Gives typed access to the views of the activity_filter_image layout under a RelativeLayout root:
 * three SeekBars, fourteen filter-prefixed TextViews, a progress TextView, an ImageView, the
 * containers around them and an included top bar. inflate builds the tree and passes the root to
 * bind, which checks each id in a fixed order and throws naming the first absent one, so a layout
 * missing several views reports only the earliest in that order. The top bar is bound through
 * ActivityBaseBinding.bind, and layoutFilter is the root itself rather than a looked-up child.
 */
package com.beldator.newspipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;

public final class ActivityFilterImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also exposed as layoutFilter.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar brightness;

  /**
   * Binding for the included top bar, reaching its back, name and show views through one field.
   */
  @NonNull
  public final ActivityBaseBinding commonTopBar;

  @NonNull
  public final SeekBar contrast;

  @NonNull
  public final TextView filterBlackWhite;

  @NonNull
  public final TextView filterBrown;

  @NonNull
  public final TextView filterComics;

  @NonNull
  public final TextView filterGray;

  @NonNull
  public final TextView filterLOMO;

  @NonNull
  public final TextView filterMosatic;

  @NonNull
  public final TextView filterNegative;

  @NonNull
  public final TextView filterNiHong;

  @NonNull
  public final TextView filterNostalgic;

  @NonNull
  public final TextView filterOverExposure;

  @NonNull
  public final TextView filterSketch;

  @NonNull
  public final TextView filterSketchPencil;

  @NonNull
  public final TextView filterSoftness;

  @NonNull
  public final TextView filterWhite;

  @NonNull
  public final LinearLayout filtersList;

  @NonNull
  public final HorizontalScrollView filtersSV;

  /**
   * Not found by id: bind assigns the cast root here, so layoutFilter == rootView always holds.
   */
  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout picture;

  @NonNull
  public final ImageView pictureShow;

  @NonNull
  public final LinearLayout regulator;

  @NonNull
  public final SeekBar saturation;

  @NonNull
  public final TextView verticalSeekBarProgressText;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * layoutFilter.
   */
  private ActivityFilterImageBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar brightness, @NonNull ActivityBaseBinding commonTopBar,
      @NonNull SeekBar contrast, @NonNull TextView filterBlackWhite, @NonNull TextView filterBrown,
      @NonNull TextView filterComics, @NonNull TextView filterGray, @NonNull TextView filterLOMO,
      @NonNull TextView filterMosatic, @NonNull TextView filterNegative,
      @NonNull TextView filterNiHong, @NonNull TextView filterNostalgic,
      @NonNull TextView filterOverExposure, @NonNull TextView filterSketch,
      @NonNull TextView filterSketchPencil, @NonNull TextView filterSoftness,
      @NonNull TextView filterWhite, @NonNull LinearLayout filtersList,
      @NonNull HorizontalScrollView filtersSV, @NonNull RelativeLayout layoutFilter,
      @NonNull RelativeLayout picture, @NonNull ImageView pictureShow,
      @NonNull LinearLayout regulator, @NonNull SeekBar saturation,
      @NonNull TextView verticalSeekBarProgressText) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.commonTopBar = commonTopBar;
    this.contrast = contrast;
    this.filterBlackWhite = filterBlackWhite;
    this.filterBrown = filterBrown;
    this.filterComics = filterComics;
    this.filterGray = filterGray;
    this.filterLOMO = filterLOMO;
    this.filterMosatic = filterMosatic;
    this.filterNegative = filterNegative;
    this.filterNiHong = filterNiHong;
    this.filterNostalgic = filterNostalgic;
    this.filterOverExposure = filterOverExposure;
    this.filterSketch = filterSketch;
    this.filterSketchPencil = filterSketchPencil;
    this.filterSoftness = filterSoftness;
    this.filterWhite = filterWhite;
    this.filtersList = filtersList;
    this.filtersSV = filtersSV;
    this.layoutFilter = layoutFilter;
    this.picture = picture;
    this.pictureShow = pictureShow;
    this.regulator = regulator;
    this.saturation = saturation;
    this.verticalSeekBarProgressText = verticalSeekBarProgressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no parent-specific layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding even when attached, so callers keep typed access whichever way the root is
   * placed.
   */
  @NonNull
  public static ActivityFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attaching waits for addView so the returned
    // view is the layout root that bind expects, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all listed ids and whose root is a RelativeLayout, such as
   * one produced by inflate.
   */
  @NonNull
  public static ActivityFilterImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in the layout's field order, which fixes which id is reported when more than
      // one view is missing.
      id = R.id.brightness;
      SeekBar brightness = rootView.findViewById(id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.common_top_bar;
      View commonTopBar = rootView.findViewById(id);
      if (commonTopBar == null) {
        break missingId;
      }
      // Nested bind runs before the later lookups, so a missing child of the top bar throws from
      // ActivityBaseBinding with its own id, for example base_show, even if contrast is missing
      // too.
      ActivityBaseBinding binding_commonTopBar = ActivityBaseBinding.bind(commonTopBar);

      id = R.id.contrast;
      SeekBar contrast = rootView.findViewById(id);
      if (contrast == null) {
        break missingId;
      }

      // The fourteen filter TextViews are each required; dropping one from the layout makes every
      // bind throw at its check rather than leave the field null.
      id = R.id.filterBlackWhite;
      TextView filterBlackWhite = rootView.findViewById(id);
      if (filterBlackWhite == null) {
        break missingId;
      }

      id = R.id.filterBrown;
      TextView filterBrown = rootView.findViewById(id);
      if (filterBrown == null) {
        break missingId;
      }

      id = R.id.filterComics;
      TextView filterComics = rootView.findViewById(id);
      if (filterComics == null) {
        break missingId;
      }

      id = R.id.filterGray;
      TextView filterGray = rootView.findViewById(id);
      if (filterGray == null) {
        break missingId;
      }

      id = R.id.filterLOMO;
      TextView filterLOMO = rootView.findViewById(id);
      if (filterLOMO == null) {
        break missingId;
      }

      id = R.id.filterMosatic;
      TextView filterMosatic = rootView.findViewById(id);
      if (filterMosatic == null) {
        break missingId;
      }

      id = R.id.filterNegative;
      TextView filterNegative = rootView.findViewById(id);
      if (filterNegative == null) {
        break missingId;
      }

      id = R.id.filterNiHong;
      TextView filterNiHong = rootView.findViewById(id);
      if (filterNiHong == null) {
        break missingId;
      }

      id = R.id.filterNostalgic;
      TextView filterNostalgic = rootView.findViewById(id);
      if (filterNostalgic == null) {
        break missingId;
      }

      id = R.id.filterOverExposure;
      TextView filterOverExposure = rootView.findViewById(id);
      if (filterOverExposure == null) {
        break missingId;
      }

      id = R.id.filterSketch;
      TextView filterSketch = rootView.findViewById(id);
      if (filterSketch == null) {
        break missingId;
      }

      id = R.id.filterSketchPencil;
      TextView filterSketchPencil = rootView.findViewById(id);
      if (filterSketchPencil == null) {
        break missingId;
      }

      id = R.id.filterSoftness;
      TextView filterSoftness = rootView.findViewById(id);
      if (filterSoftness == null) {
        break missingId;
      }

      id = R.id.filterWhite;
      TextView filterWhite = rootView.findViewById(id);
      if (filterWhite == null) {
        break missingId;
      }

      id = R.id.filtersList;
      LinearLayout filtersList = rootView.findViewById(id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.filtersSV;
      HorizontalScrollView filtersSV = rootView.findViewById(id);
      if (filtersSV == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused, so id still holds R.id.filtersSV, which does
      // not matter because nothing can break out before id is reassigned to R.id.picture; the cast
      // requires a RelativeLayout root.
      RelativeLayout layoutFilter = (RelativeLayout) rootView;

      id = R.id.picture;
      RelativeLayout picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.pictureShow;
      ImageView pictureShow = rootView.findViewById(id);
      if (pictureShow == null) {
        break missingId;
      }

      id = R.id.regulator;
      LinearLayout regulator = rootView.findViewById(id);
      if (regulator == null) {
        break missingId;
      }

      id = R.id.saturation;
      SeekBar saturation = rootView.findViewById(id);
      if (saturation == null) {
        break missingId;
      }

      // Last check; reaching the return means every field is non-null, matching the @NonNull
      // marks.
      id = R.id.verticalSeekBarProgressText;
      TextView verticalSeekBarProgressText = rootView.findViewById(id);
      if (verticalSeekBarProgressText == null) {
        break missingId;
      }

      // Both rootView and layoutFilter receive the same root; a root of another type has already
      // failed with ClassCastException at the earlier cast instead of reaching the missing-view
      // message.
      return new ActivityFilterImageBinding((RelativeLayout) rootView, brightness,
          binding_commonTopBar, contrast, filterBlackWhite, filterBrown, filterComics, filterGray,
          filterLOMO, filterMosatic, filterNegative, filterNiHong, filterNostalgic,
          filterOverExposure, filterSketch, filterSketchPencil, filterSoftness, filterWhite,
          filtersList, filtersSV, layoutFilter, picture, pictureShow, regulator, saturation,
          verticalSeekBarProgressText);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so if pictureShow is
    // absent the message ends with id/pictureShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
