/*
 * Wraps the item_pip layout, whose LinearLayout root contains one required ImageView. inflate
 * builds the tree and calls bind, which looks up item_pip_img and throws naming its ID if it is
 * absent. The root itself is exposed twice, through getRoot and as itemPipLl.
 */
package com.beldator.newspipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldator.newspipcamera.R;

public final class ItemPipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPipImg;

  @NonNull
  public final LinearLayout itemPipLl;

  private ItemPipBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemPipImg,
      @NonNull LinearLayout itemPipLl) {
    this.rootView = rootView;
    this.itemPipImg = itemPipImg;
    this.itemPipLl = itemPipLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params; addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_pip_img;
      ImageView itemPipImg = rootView.findViewById(id);
      if (itemPipImg == null) {
        break missingId;
      }

      // itemPipLl is the root view itself rather than a view found by ID, so it can never be
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemPipLl = (LinearLayout) rootView;

      return new ItemPipBinding((LinearLayout) rootView, itemPipImg, itemPipLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
