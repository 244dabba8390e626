/*
 * Binds the back icon, status field and Update button of UpdateStatusActivity by view id, and
 * nulls those fields on unbind.
 */
package com.evsavia.android.activities.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavia.android.R;

public class UpdateStatusActivity_ViewBinding implements Unbinder {
  private UpdateStatusActivity target;

  @UiThread
  public UpdateStatusActivity_ViewBinding(UpdateStatusActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateStatusActivity_ViewBinding(UpdateStatusActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.etStatus, "field 'etStatus'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateStatusActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etStatus = null;
    target.btnUpdate = null;
  }
}
