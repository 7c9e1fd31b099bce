package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_article_list_show; the list rvBeautiful sits inside the refresh
 * layout srl. Only bind creates instances, and it does so only after all five views are found, so
 * no field is ever null.
 */
public final class ActivityArticleListShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBeautiful;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final TextView tvBottom;

  private ActivityArticleListShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvBeautiful,
      @NonNull SmartRefreshLayout srl, @NonNull BaseTitle title, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvBeautiful = rvBeautiful;
    this.srl = srl;
    this.title = title;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleListShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.activity_article_list_show, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListShowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The first missing view ends the search, and later ids are not checked.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvBeautiful;
      RecyclerView rvBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (rvBeautiful == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityArticleListShowBinding((LinearLayout) rootView, llEmpty, rvBeautiful, srl,
          title, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
