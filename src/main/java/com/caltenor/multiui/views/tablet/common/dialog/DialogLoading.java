/*
 * Shows one full-screen loading dialog at a time, with title and subtitle labels, and can be
 * called from any thread. getProgressDialog posts the build-and-show work to the main looper, and
 * hideCurrentDialog dismisses whatever is showing. The static hideProgressDialog flag links the
 * two, so a hide that runs before a queued show cancels that show. The static label fields point
 * at the views of the most recently built dialog, and those are the views changeTextForLoader
 * updates.
 */
package com.caltenor.multiui.views.tablet.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caltenor.multiui.R;

public class DialogLoading {
    /**
     * True once a hide has been requested. A queued show checks it and does nothing while it is
     * set.
     */
    private static boolean hideProgressDialog;
    /**
     * Set by initValues to the labels of the last built dialog view.
     */
    private static TextView dialogLoadingTitleLabel, dialogLoadingSubtitleLabel;
    private static Dialog currentDialog;
    private static AlertDialog currentAlertDialog;

    /**
     * Example: getProgressDialog is called, then hideCurrentDialog runs before the main looper
     * reaches the posted task. The flag is now true, so that task skips building and showing the
     * dialog.
     */
    public static void hideCurrentDialog () {
        try {
            hideProgressDialog = true;
            if (currentAlertDialog != null && currentAlertDialog.isShowing()) {
                currentAlertDialog.dismiss();
                currentAlertDialog.hide();
            }
            currentAlertDialog = null;
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        } catch (Exception ignored) {
            // Dismiss failures are only printed. The finally block still clears both references,
            // so the next show starts with none.
            ignored.printStackTrace();
        } finally {
            currentDialog = null;
            currentAlertDialog = null;
        }
    }

    /**
     * Updates the labels of the current dialog in place; with no current dialog the call does
     * nothing. A null or empty argument leaves that label unchanged. It touches views directly, so
     * it must run on the main thread.
     */
    public static void changeTextForLoader (@Nullable String title, @Nullable String subtitle) {
        if (currentDialog == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            dialogLoadingTitleLabel.setText(title);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            dialogLoadingSubtitleLabel.setText(subtitle);
        }
    }


    /**
     * Defaults to an empty title and, through the next overload, an empty description.
     */
    public static Dialog getProgressDialog (Context context) {
        return getProgressDialog(context, "");
    }

    public static Dialog getProgressDialog (Context context, String title) {
        return getProgressDialog(context, title, "");
    }

    public static Dialog getProgressDialog (final Context context, final String title, final String description) {
        // Clears any earlier hide request so this call's posted task can show.
        hideProgressDialog = false;

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // post() queues the task even when called on the main thread, so the dialog is always
        // created after this method returns.
        mainHandler.post(() -> {
            if (!hideProgressDialog) {
                View view = createDialogView(context);
                initValues(title, description, view);

                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Dismisses any earlier dialog. This also sets hideProgressDialog to true, so it is
                // cleared again right after to let shows still queued on the main looper run.
                hideCurrentDialog();
                hideProgressDialog = false;
                currentDialog = initDialog(context, view);
                // A failed show is recorded to Crashlytics instead of crashing. currentDialog
                // still refers to the dialog, and hideCurrentDialog checks isShowing before
                // dismissing it.
                try {
                    currentDialog.show();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        return currentDialog;
    }

    private static void initValues(final String title, final String description, View view) {
        dialogLoadingTitleLabel = (TextView) view.findViewById(R.id.dialog_loading__label__title);
        dialogLoadingSubtitleLabel = (TextView) view.findViewById(R.id.dialog_loading__label__subtitle);
        dialogLoadingTitleLabel.setText(title);
        dialogLoadingSubtitleLabel.setText(description);
    }

    private static View createDialogView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.dialog_loading, null);
    }

    /**
     * Uses the LoadingTheme style and blocks both back-key and outside-touch cancelling, so the
     * user cannot dismiss the dialog; it closes through hideCurrentDialog.
     */
    private static Dialog initDialog(Context context, View view) {
        Dialog selectedDialog = new Dialog(context, R.style.LoadingTheme);
        selectedDialog.setContentView(view);
        selectedDialog.setCancelable(false);
        selectedDialog.setCanceledOnTouchOutside(false);
        return selectedDialog;
    }
}
