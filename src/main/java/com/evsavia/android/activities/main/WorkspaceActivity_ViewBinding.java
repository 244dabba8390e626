/*
 * Binds the nine annotated views of WorkspaceActivity by view id and nulls those fields on unbind.
 * The binding holds the activity until unbind, which may run only once.
 */
package com.evsavia.android.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavia.android.R;

public class WorkspaceActivity_ViewBinding implements Unbinder {
  private WorkspaceActivity target;

  @UiThread
  public WorkspaceActivity_ViewBinding(WorkspaceActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkspaceActivity_ViewBinding(WorkspaceActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field.
    target.ivInvitations = Utils.findRequiredViewAsType(source, R.id.ivInvitations, "field 'ivInvitations'", ImageView.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rvTeam, "field 'rvTeam'", RecyclerView.class);
    target.tvTeams = Utils.findRequiredViewAsType(source, R.id.tvTeams, "field 'tvTeams'", TextView.class);
    target.rlTeamSelector = Utils.findRequiredViewAsType(source, R.id.rlTeamSelector, "field 'rlTeamSelector'", RelativeLayout.class);
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'rvTeams'", RecyclerView.class);
    // Uses the untyped lookup because the field is a plain View, so no type check is needed.
    target.viewSelectorBG = Utils.findRequiredView(source, R.id.viewSelectorBG, "field 'viewSelectorBG'");
    target.llAddPeople = Utils.findRequiredViewAsType(source, R.id.llAddPeople, "field 'llAddPeople'", LinearLayout.class);
    target.rlComposeStatus = Utils.findRequiredViewAsType(source, R.id.rlComposeStatus, "field 'rlComposeStatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkspaceActivity target = this.target;
    // A repeat unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its activity reference.
    this.target = null;

    target.ivInvitations = null;
    target.ivSettings = null;
    target.rvTeam = null;
    target.tvTeams = null;
    target.rlTeamSelector = null;
    target.rvTeams = null;
    target.viewSelectorBG = null;
    target.llAddPeople = null;
    target.rlComposeStatus = null;
  }
}
