package com.seltano.sxczapp.view;

import android.content.Context;

/**
 * A two-button question dialog: a CommonDialog whose title is the question, without a message.
 * Button taps go to the ClickListenerInterface; the listener dismisses the dialog.
 */
public class ConfirmDialog extends CommonDialog {

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public ConfirmDialog(Context context, String title, String confirmButtonText, String cancelButtonText) {
        super(context, null);
        setTitle(title).setPositive(confirmButtonText).setNegtive(cancelButtonText);
    }

    public void setClicklistener(final ClickListenerInterface clickListenerInterface) {
        setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                clickListenerInterface.doConfirm();
            }

            @Override
            public void onNegtiveClick() {
                clickListenerInterface.doCancel();
            }
        });
    }
}
