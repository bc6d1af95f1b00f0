/*
 * Shows modal message dialogs and yes/no question dialogs built from the popup_dialog layout, with
 * the title, text and buttons set in the NeoSansIntel asset font. Each int-id overload localizes
 * its ids through LanguageManager and then delegates to the String overload. The String overload
 * inflates the layout, builds an AlertDialog, sizes its window to the display, shows it and only
 * then styles the buttons. Button taps go through DialogOnClickListener, which runs the caller's
 * Runnable and then dismisses the dialog. The class keeps no state, so every call builds a new
 * dialog and loads the font again.
 */
package com.caltenor.multiui.views.tablet.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.caltenor.multiui.R;
import com.caltenor.multiui.managers.language.LanguageManager;

public class Alert {

    //region DIALOG ALERT METHODS
    public static void showMessage(final Context context, final String title, final String message, final Runnable onAccept, boolean cancelable) {
        // Builds a one-button message dialog. A null title or message hides its TextView with
        // GONE, so the layout collapses around the remaining text. The button is labelled with the
        // localized R.string.action_sign_in string whatever the message is. A null onAccept still
        // dismisses the dialog on tap.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.popup_dialog, null);
        // Loaded from assets on every call and shared by the title, the text and both buttons
        // below.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/NeoSansIntel.ttf");
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.message_dialog_title);
        if (title != null) {
            dialogTitle.setTypeface(typeface);
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        TextView dialogText = (TextView) dialogView.findViewById(R.id.message_dialog_text);
        if (message != null) {
            dialogText.setTypeface(typeface);
            dialogText.setText(message);
        } else {
            dialogText.setVisibility(View.GONE);
        }

        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton(
                LanguageManager.sharedInstance().localize(R.string.action_sign_in),
                new DialogOnClickListener(onAccept));

        AlertDialog alertDialog = alertDialogBuilder.create();

        // The window is sized below to the full width and height, in pixels, of the default
        // display, read through WindowManager.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        Window dialogWindow = alertDialog.getWindow();

        dialogWindow.setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // setFlags changes only the bits named in the second argument, the mask. This call
        // therefore sets FLAG_DIM_BEHIND and clears FLAG_DISMISS_KEYGUARD.
        dialogWindow
                .setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                );

        // With cancelable false, the back key cannot dismiss the dialog, so the user can close it
        // only with the positive button.
        alertDialog.setCancelable(cancelable);

        // The dialog buttons only exist once the dialog has been shown
        alertDialog.show();

        // button1 and button2 are the platform ids of the positive and negative buttons. Both get
        // the popup_btn background, the asset font and an 18sp text size.
        Button bYes = (Button) alertDialog.findViewById(android.R.id.button1);
        Button bNo = (Button) alertDialog.findViewById(android.R.id.button2);
        // Styling runs only when both lookups return a view. A null from either one skips styling
        // for both buttons instead of throwing.
        if (bYes != null && bNo != null) {
            bYes.setBackgroundResource(R.drawable.popup_btn);
            bYes.setTypeface(typeface);
            bYes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            bNo.setBackgroundResource(R.drawable.popup_btn);
            bNo.setTypeface(typeface);
            bNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Localizes both ids through LanguageManager and delegates, so the String overload applies its
     * null checks to the localized results.
     */
    public static void showMessage(final Context context, int titleId, int messageId, final Runnable onAccept, boolean cancelable) {
        showMessage(
                context,
                LanguageManager.sharedInstance().localize(titleId),
                LanguageManager.sharedInstance().localize(messageId),
                onAccept,
                cancelable);
    }
    //endregion

    //region QUESTION YES AND NO DIALOG ALERT METHODS
    public static void showQuestionYesAndNo(final Context context, int titleId, int messageId, final Runnable yes, final Runnable no, boolean cancelable) {
        // Localizes the title and message ids, then delegates to the String overload with the same
        // callbacks and cancel flag.
        showQuestionYesAndNo(
                context,
                LanguageManager.sharedInstance().localize(titleId),
                LanguageManager.sharedInstance().localize(messageId),
                yes, no,
                cancelable);
    }

    /**
     * Builds a two-button question dialog in which the positive button runs yes and the negative
     * button runs no. Each button goes through DialogOnClickListener, so the dialog is dismissed
     * after the callback. A null title or question hides the matching TextView, as in showMessage.
     */
    public static void showQuestionYesAndNo(final Context context, final String title, final String question, final Runnable yes, final Runnable no, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.popup_dialog, null);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/NeoSansIntel.ttf");

        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.message_dialog_title);
        if (title != null) {
            dialogTitle.setTypeface(typeface);
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        TextView dialogText = (TextView) dialogView.findViewById(R.id.message_dialog_text);
        if (question != null) {
            dialogText.setTypeface(typeface);
            dialogText.setText(question);
        } else {
            dialogText.setVisibility(View.GONE);
        }

        alertDialogBuilder.setView(dialogView);
        // The labels come from the localized R.string.YES and R.string.NO strings.
        alertDialogBuilder.setPositiveButton(
                LanguageManager.sharedInstance().localize(R.string.YES),
                new DialogOnClickListener(yes));
        alertDialogBuilder.setNegativeButton(
                LanguageManager.sharedInstance().localize(R.string.NO),
                new DialogOnClickListener(no));

        AlertDialog alertDialog = alertDialogBuilder.create();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        Window dialogWindow = alertDialog.getWindow();

        dialogWindow.setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);

        dialogWindow
                .setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                );
        alertDialog.setCancelable(cancelable);
        // Unlike in showMessage, the lookups below have no null check, so they rely on this show()
        // call having created both buttons.
        alertDialog.show();

        Button bYes = (Button) alertDialog.findViewById(android.R.id.button1);
        bYes.setBackgroundResource(R.drawable.popup_btn);
        bYes.setTypeface(typeface);
        bYes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        Button bNo = (Button) alertDialog.findViewById(android.R.id.button2);
        bNo.setBackgroundResource(R.drawable.popup_btn);
        bNo.setTypeface(typeface);
        bNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }
    //endregion

    //region DIALOGONCLICKLISTENER
    public static class DialogOnClickListener implements DialogInterface.OnClickListener {
        /**
         * The callback to run on click; null means a click only dismisses the dialog.
         */
        private Runnable action;

        /**
         * Package-private, so only code in this package can create these listeners.
         */
        DialogOnClickListener(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (this.action != null) {
                action.run();
            }

            // Dismisses only after the action returns, so the action runs while the dialog is
            // still showing. An exception thrown by the action skips the dismiss.
            dialogInterface.dismiss();
        }
    }
    //endregion
}
