/*
 * Shows a short-lived toast-style message as a DialogFragment with a title, a message and an icon
 * chosen by ToastType. showToast is the entry point: it dismisses the previous toast, stores the
 * new one in a static field, shows it through the activity's support fragment manager and
 * schedules its dismissal after the given duration. A tap on the toast's root layout also closes
 * it. The view binding lives from onCreateDialog until onDestroy.
 */
package com.caltenor.multiui.views.tablet.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.DialogToastBinding;

import java.util.List;

public class ToastDialog extends DialogFragment {
    /**
     * These fields are read only when the dialog is created, so they must be set before show.
     */
    String message;
    String title;
    ToastType toastType;
    /**
     * Holds the most recently shown toast. The tap handler dismisses whatever this field holds
     * when it runs; each timer dismisses only the toast it was started for.
     */
    private static ToastDialog toastDialog;
    private DialogToastBinding binding = null;


    public static ToastDialog newInstance() {
        return new ToastDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        binding = DialogToastBinding.inflate(LayoutInflater.from(getContext()));
        builder.setView(binding.getRoot());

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

    /**
     * The message is always applied, while a null title leaves tvTittle unchanged.
     */
    private void initValues() {
        binding.tvMessage.setText(message);
        if(title != null){
            binding.tvTittle.setText(title);
        }

        // Without a context no icon is set at all.
        if(getContext() != null){
            // Any type other than info or warning, null included, gets the error icon. For
            // example, a toast whose type was never set shows the error icon.
            if(toastType == ToastType.info){
                binding.ivAlert.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toast_info_icon));
            }else if(toastType == ToastType.warning){
                binding.ivAlert.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toast_waring_icon));
            }else{
                binding.ivAlert.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toast_error_icon));
            }
        }
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    private void initListeners() {
        binding.rlToast.setOnClickListener(v -> {
            // Failures from dismiss, including a null toastDialog, are printed and ignored.
            try {
                toastDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Private, so the title can be set only through showToast.
     */
    private void setTitle(String title) {
        this.title = title;
    }

    public ToastType getToastType() {
        return toastType;
    }

    public void setToastType(ToastType toastType) {
        this.toastType = toastType;
    }

    public void setClases(List<CronoClass> clases){

    }


    public enum ToastType {
        info,
        warning,
        error,
    }


    /**
     * duration is in milliseconds, as postDelayed expects. Example: two calls within one duration
     * dismiss the first toast at once. Its pending timer later calls dismiss on the already closed
     * toast, and any exception from that is printed.
     */
    public static void showToast(AppCompatActivity activity, String title, String message, ToastType toastType, int duration){
        if(toastDialog != null){
            try {
                toastDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        toastDialog = ToastDialog.newInstance();
        toastDialog.setTitle(title);
        toastDialog.setMessage(message);

        toastDialog.setToastType(toastType);
        // Shown with an empty tag. The fragment manager creates the dialog after this call, once
        // the fields above are set.
        toastDialog.show(activity.getSupportFragmentManager(), "");

        // The no-argument Handler binds to the calling thread's looper, so this method must be
        // called on a thread that has a looper. The timer closes only the toast shown here.
        final ToastDialog shownDialog = toastDialog;
        new Handler().postDelayed(() -> {
            try {
                shownDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }, duration);
    }
}
