// Stand-in for com.kongzue.dialog.v2.SelectDialog: a title/message dialog with an OK and a
// cancel button, shown at once by the static show(...).
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    private SelectDialog() {
    }

    /**
     * Shows the dialog; OK calls okListener (with DialogInterface.BUTTON_POSITIVE), cancel only
     * closes it.
     */
    public static void show(Context context, String title, String message,
                            DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .show();
    }
}
