/*
 * Binds and clears the view fields of InvitationsActivity. The constructor looks up each required
 * view by id under a source view, which defaults to the activity's window decor view, and stores
 * it in the activity's package-visible fields. unbind sets those fields back to null.
 */
package com.evsavia.android.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavia.android.R;

public class InvitationsActivity_ViewBinding implements Unbinder {
  private InvitationsActivity target;

  @UiThread
  public InvitationsActivity_ViewBinding(InvitationsActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationsActivity_ViewBinding(InvitationsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class, naming the field in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvInvitations = Utils.findRequiredViewAsType(source, R.id.rvInvitations, "field 'rvInvitations'", RecyclerView.class);
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.llPlaceholder, "field 'llPlaceholder'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationsActivity target = this.target;
    // A binding can be cleared only once, and a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvInvitations = null;
    target.llPlaceholder = null;
    target.swipeRefreshLayout = null;
  }
}
