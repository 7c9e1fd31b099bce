package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

/**
 * Holds the views of activity_main: the four bottom menu tabs, each a LinearLayout with its icon
 * and its NormalTextView label. Only bind creates instances, and it does so only after all twelve
 * views are found, so no field is ever null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivBeautifulPicture;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llBeautifulPicture;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final NormalTextView tvAnswer;

  @NonNull
  public final NormalTextView tvBeautifulPicture;

  @NonNull
  public final NormalTextView tvRecommend;

  @NonNull
  public final NormalTextView tvUser;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivBeautifulPicture, @NonNull ImageView ivRecommend,
      @NonNull ImageView ivUser, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llBeautifulPicture, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llUser, @NonNull NormalTextView tvAnswer,
      @NonNull NormalTextView tvBeautifulPicture, @NonNull NormalTextView tvRecommend,
      @NonNull NormalTextView tvUser) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivBeautifulPicture = ivBeautifulPicture;
    this.ivRecommend = ivRecommend;
    this.ivUser = ivUser;
    this.llAnswer = llAnswer;
    this.llBeautifulPicture = llBeautifulPicture;
    this.llRecommend = llRecommend;
    this.llUser = llUser;
    this.tvAnswer = tvAnswer;
    this.tvBeautifulPicture = tvBeautifulPicture;
    this.tvRecommend = tvRecommend;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The first missing view ends the search, and later ids are not checked.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivBeautifulPicture;
      ImageView ivBeautifulPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautifulPicture == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llBeautifulPicture;
      LinearLayout llBeautifulPicture = ViewBindings.findChildViewById(rootView, id);
      if (llBeautifulPicture == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      NormalTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvBeautifulPicture;
      NormalTextView tvBeautifulPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautifulPicture == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      NormalTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvUser;
      NormalTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, ivAnswer, ivBeautifulPicture,
          ivRecommend, ivUser, llAnswer, llBeautifulPicture, llRecommend, llUser, tvAnswer,
          tvBeautifulPicture, tvRecommend, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
