package com.caltenor.multiui.managers.cameraQR;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;

/**
 * Camera preview of the QR reader (layout barcode_capture): a frame holding the CameraX preview
 * view that the back camera's preview is drawn on.
 */
public class CameraSourcePreview extends FrameLayout {

    private final PreviewView previewView;

    public CameraSourcePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        previewView = new PreviewView(context);
        addView(previewView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The surface provider to hand to the camera's {@link Preview} use case.
     */
    @NonNull
    public Preview.SurfaceProvider getSurfaceProvider() {
        return previewView.getSurfaceProvider();
    }
}
