/*
 * Binds the activity_year_2026 layout, a LinearLayout root, to six required children, including
 * two app card views, a RecyclerView, a SmartRefreshLayout, the title view and a text view.
 * inflate creates the tree and passes it to bind, which resolves the ids in a fixed order and
 * builds the holder only if every one is found. Otherwise it throws with the resource name of the
 * first id that is missing.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.springfestival2026.AnswerThemeCard2026;
import com.talbetia.city.forbiddencity365.springfestival2026.BeautifulThemeCard2026;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityYear2026Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's AnswerThemeCard2026 so callers need no cast; the layout must declare this
   * id with that class.
   */
  @NonNull
  public final AnswerThemeCard2026 atc2026;

  @NonNull
  public final BeautifulThemeCard2026 btc2026;

  @NonNull
  public final RecyclerView rvBeautiful;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final FZTextView tvBottom;

  /**
   * Private; reached only from bind, after every lookup returned non-null.
   */
  private ActivityYear2026Binding(@NonNull LinearLayout rootView,
      @NonNull AnswerThemeCard2026 atc2026, @NonNull BeautifulThemeCard2026 btc2026,
      @NonNull RecyclerView rvBeautiful, @NonNull SmartRefreshLayout srl, @NonNull BaseTitle title,
      @NonNull FZTextView tvBottom) {
    this.rootView = rootView;
    this.atc2026 = atc2026;
    this.btc2026 = btc2026;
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
  public static ActivityYear2026Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container later if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYear2026Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while the flag below decides attachment.
    View root = inflater.inflate(R.layout.activity_year_2026, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYear2026Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.atc2026;
      // The generic lookup casts to the variable's type at assignment, so a view with this id but
      // a different class throws ClassCastException instead of being treated as missing.
      AnswerThemeCard2026 atc2026 = ViewBindings.findChildViewById(rootView, id);
      if (atc2026 == null) {
        break missingId;
      }

      id = R.id.btc2026;
      BeautifulThemeCard2026 btc2026 = ViewBindings.findChildViewById(rootView, id);
      if (btc2026 == null) {
        break missingId;
      }

      id = R.id.rvBeautiful;
      // Reached only if both card views were found; a missing rvBeautiful leaves id at
      // R.id.rvBeautiful for the error.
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
      FZTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout.
      return new ActivityYear2026Binding((LinearLayout) rootView, atc2026, btc2026, rvBeautiful,
          srl, title, tvBottom);
    }
    // Converts the id from the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
