/*
 * Binds and clears the view fields of AddPeopleActivity. The constructor looks up each required
 * view by id under a source view, which defaults to the window's decor view, and assigns it to the
 * activity's package-visible fields. unbind sets them back to null.
 */
package com.evsavia.android.activities.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavia.android.R;

public class AddPeopleActivity_ViewBinding implements Unbinder {
  private AddPeopleActivity target;

  @UiThread
  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    // The decor view contains the whole content layout, so this constructor needs setContentView
    // to have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPeopleActivity_ViewBinding(AddPeopleActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the layout or the view has another type, and the
    // error message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rvResults, "field 'rvResults'", RecyclerView.class);
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.llPlaceholder, "field 'llPlaceholder'", LinearLayout.class);
    target.llNoResultsPlaceholder = Utils.findRequiredViewAsType(source, R.id.llNoResultsPlaceholder, "field 'llNoResultsPlaceholder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPeopleActivity target = this.target;
    // unbind is single-use, because target is cleared on the first call and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.rvResults = null;
    target.llPlaceholder = null;
    target.llNoResultsPlaceholder = null;
  }
}
