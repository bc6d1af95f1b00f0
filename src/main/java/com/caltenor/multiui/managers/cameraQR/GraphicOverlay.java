package com.caltenor.multiui.managers.cameraQR;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Transparent view laid over the QR reader's camera preview (layout barcode_capture).
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
