/*
 * Builds and shows AlertDialogs with an optional title, a message and up to two buttons. Callers
 * describe each button with a PositiveButton or NegativeButton holder that pairs a label with an
 * optional callback. showAlert wires each holder into the builder and calls the holder's callback
 * on click only when one is set. The class is itself the builder, so every showAlert call sets
 * properties on the same instance. A title or button set by an earlier call on one instance
 * therefore stays in place for the next call.
 */
package com.quatavel.icamback.abstract_structure.managers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogManager extends AlertDialog.Builder {

    Activity context;

    public AlertDialogManager(Activity context) {
        super(context);
    }

    public void showAlert(String message, String title) {
        // A null title leaves the current title as it is rather than clearing it; on a new
        // instance the dialog then has no title.
        if (title != null) {
            this.setTitle(title);
        }
        this.setMessage(message);
        // show creates a dialog from the builder's current state and displays it, so the same
        // builder can be shown again.
        this.show();
    }

    public void showAlert(String message, String title, final PositiveButton positiveButton) {
        if (title != null) {
            this.setTitle(title);
        }
        this.setMessage(message);
        // positiveButton must not be null, because its label is read here. The callback is read at
        // click time, not at build time, so a callback set after showAlert still takes effect.
        // With a null callback the button only closes the dialog.
        this.setPositiveButton(positiveButton.getButtonName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButton.getAlertPositiveButtonCallBack() != null) {
                    positiveButton.getAlertPositiveButtonCallBack().onPositiveButtonClick();
                }
            }
        });

        this.show();
    }

    public void showAlert(String message, String title, final PositiveButton positiveButton, final NegativeButton negativeButton) {
        if (title != null) {
            this.setTitle(title);
        }
        this.setMessage(message);
        // Both holders must be non-null. Each listener checks its own callback when clicked, so
        // either button can be a plain close button.
        this.setNegativeButton(negativeButton.getButtonName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (negativeButton.getAlertNegativeButtonCallBack() != null) {
                    negativeButton.getAlertNegativeButtonCallBack().onNegativeButtonClick();
                }
            }
        });
        this.setPositiveButton(positiveButton.getButtonName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButton.getAlertPositiveButtonCallBack() != null) {
                    positiveButton.getAlertPositiveButtonCallBack().onPositiveButtonClick();
                }
            }
        });

        this.show();
    }

    /**
     * Label and optional click callback for the dialog's positive button. Both are mutable, and a
     * click uses whatever callback is set at that moment.
     */
    public static class PositiveButton {

        private String buttonName;
        private AlertPositiveButtonCallBack alertPositiveButtonCallBack;

        public String getButtonName() {
            return buttonName;
        }

        public PositiveButton(String buttonName, AlertPositiveButtonCallBack alertPositiveButtonCallBack) {
            this.buttonName = buttonName;
            this.alertPositiveButtonCallBack = alertPositiveButtonCallBack;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public AlertPositiveButtonCallBack getAlertPositiveButtonCallBack() {
            return alertPositiveButtonCallBack;
        }

        public void setAlertPositiveButtonCallBack(AlertPositiveButtonCallBack alertPositiveButtonCallBack) {
            this.alertPositiveButtonCallBack = alertPositiveButtonCallBack;
        }


    }

    /**
     * Negative-button counterpart of PositiveButton, with its own callback type.
     */
    public static class NegativeButton {

        private String buttonName;
        private AlertNegativeButtonCallBack alertNegativeButtonCallBack;

        public NegativeButton(String buttonName, AlertNegativeButtonCallBack alertNegativeButtonCallBack) {
            this.buttonName = buttonName;
            this.alertNegativeButtonCallBack = alertNegativeButtonCallBack;
        }

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public AlertNegativeButtonCallBack getAlertNegativeButtonCallBack() {
            return alertNegativeButtonCallBack;
        }

        public void setAlertNegativeButtonCallBack(AlertNegativeButtonCallBack alertNegativeButtonCallBack) {
            this.alertNegativeButtonCallBack = alertNegativeButtonCallBack;
        }
    }

    /**
     * Each button has its own one-method interface, so a caller implements only the reaction it
     * needs. Neither method receives the dialog or the button index.
     */
    public interface AlertPositiveButtonCallBack {
        void onPositiveButtonClick();
    }

    public interface AlertNegativeButtonCallBack {
        void onNegativeButtonClick();
    }

}
