/*
 * Shows a confirmation dialog with accept and cancel buttons as a DialogFragment whose texts and
 * listener are set through setters before it is shown. When the framework asks for the dialog,
 * onCreateDialog inflates the view binding, fills null texts with defaults, hides the cancel
 * button when asked and wires both buttons. Each button dismisses the fragment and then calls the
 * listener. The binding exists from onCreateDialog until onDestroy. showDialogAlert combines
 * localized texts, the cancel setting and show into one call.
 */
package com.caltenor.multiui.views.tablet.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.GenericDialogBinding;
import com.caltenor.multiui.managers.language.LanguageManager;

public class GenericDialog extends DialogFragment {

    private GenericDialogBinding binding = null;
    private String titleText = null, messageText = null;
    private String acceptText = null, cancelText = null;
    private GenericDialogListener listener;
    /**
     * Fixed at construction. False hides the cancel button and, on smartphones, gives the accept
     * button wide side margins.
     */
    private final boolean hasCancelButton;

    public interface GenericDialogListener {
        abstract void onCancelClick();

        abstract void onAcceptClick();
    }

    /**
     * The framework re-creates fragments through this constructor, so a re-created instance shows
     * the cancel button.
     */
    public GenericDialog() {
        this.hasCancelButton = true;
    }

    public GenericDialog(boolean hasCancelButton) {
        this.hasCancelButton = hasCancelButton;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the view on each call, so the dialog shows whatever setter values are in place at
        // that moment.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        binding = GenericDialogBinding.inflate(LayoutInflater.from(getContext()));
        builder.setView(binding.getRoot());

        // initValues must run after the binding is inflated, since it writes straight into the
        // bound views.
        initValues();
        initListeners();

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initValues() {
        initButtonValues();
        setTitleAndMessage();
        binding.genericDialogBtnAccept.setText(acceptText);
        binding.genericDialogBtnCancel.setText(cancelText);
        binding.genericDialogLabelTitle.setText(this.titleText);
        binding.genericDialogLabelMessage.setText(this.messageText);

        showCancelButton();
    }

    /**
     * Only null texts get the localized defaults. An empty string set by a caller is kept and
     * shows a blank button label.
     */
    private void initButtonValues() {
        if (this.acceptText == null) {
            this.acceptText = LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar);
        }

        if (this.cancelText == null) {
            this.cancelText = LanguageManager.sharedInstance().localize(R.string.dialog_button_cancelar);
        }
    }

    /**
     * Replaces a null title or message with an empty string, and the fields keep that value
     * afterward.
     */
    private void setTitleAndMessage() {
        if (this.titleText == null) {
            this.titleText = "";
        }

        if (this.messageText == null) {
            this.messageText = "";
        }
    }

    private void showCancelButton() {
        if (hasCancelButton) {
            binding.genericDialogBtnCancel.setVisibility(View.VISIBLE);
        } else {
            setMarginsButtonInSmartphone();
            binding.genericDialogBtnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * setMargins takes pixels, so the 160 left and right margins are not scaled by density. They
     * are applied only when the context is non-null and isSmartphone returns true for it.
     */
    private void setMarginsButtonInSmartphone() {
        if (getContext() != null && ContextExtensionsKt.isSmartphone(getContext())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(160, 0, 160, 0);
            binding.genericDialogBtnAccept.setLayoutParams(params);
        }
    }

    private void initListeners() {
        // Both handlers dismiss before calling the listener. With no listener set, a tap only
        // dismisses.
        binding.genericDialogBtnCancel.setOnClickListener(view -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onCancelClick();
            }
        });

        binding.genericDialogBtnAccept.setOnClickListener(view -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onAcceptClick();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the binding; the next onCreateDialog inflates a new one.
        binding = null;
        super.onDestroy();
    }

    /**
     * Before the dialog exists, getDialog() returns null, so only the fragment-level cancelable
     * flag is stored. DialogFragment applies that flag to the dialog it creates later.
     */
    public void isCancelable(boolean allow) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(allow);
        }
        setCancelable(allow);
    }

    public void setAcceptText(final String acceptText) {
        this.acceptText = acceptText;
    }

    public void setCancelText(final String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTitleText(final String titleText) {
        this.titleText = titleText;
    }

    public void setMessageText(final String messageText) {
        this.messageText = messageText;
    }

    public void setListener(final GenericDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites any accept and cancel texts set earlier with the localized defaults. Through
     * isCancelable, the canceledOnTouchOutside flag controls all cancelling, the back key
     * included. The fragment is shown with an empty tag.
     */
    public void showDialogAlert(FragmentManager childFragmentManager, int titleDialog, int messageDialog, boolean canceledOnTouchOutside) {
        this.setTitleText(LanguageManager.sharedInstance().localize(titleDialog));
        this.setMessageText(LanguageManager.sharedInstance().localize(messageDialog));
        this.setCancelText(LanguageManager.sharedInstance().localize(R.string.dialog_button_cancelar));
        this.setAcceptText(LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar));
        this.isCancelable(canceledOnTouchOutside);
        this.show(childFragmentManager, "");
    }
}
