package com.evsavia.android.helpers;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain dialog with a progress spinner, shown while a screen loads.
 */
public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * True before the first show and after dismiss.
     */
    public boolean isDismissed() {
        return !dialog.isShowing();
    }
}
