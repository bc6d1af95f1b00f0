/*
 * Inflates or wraps the media_player_controller layout and keeps typed references to the player's
 * frame, buttons, seek bar, time and title texts, and its loading, error and control panels. Both
 * inflate overloads pass the new root to bind, which checks thirteen children in a fixed order and
 * throws on the first one not found. The root itself is exposed as MediaPlayerFrame, so that field
 * and rootView are the same RelativeLayout. Callers reach every control through the final fields
 * of the one instance bind returns.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class MediaPlayerControllerBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The referenceable view "MediaPlayerFrame".
     */
    @NonNull
    public final RelativeLayout MediaPlayerFrame;

    /**
     * The referenceable view "back_btn".
     */
    @NonNull
    public final ImageButton backBtn;

    /**
     * The referenceable view "center_play_btn".
     */
    @NonNull
    public final ImageView centerPlayBtn;

    /**
     * The referenceable view "control_layout".
     */
    @NonNull
    public final RelativeLayout controlLayout;

    /**
     * The referenceable view "duration".
     */
    @NonNull
    public final TextView duration;

    /**
     * The referenceable view "error_layout".
     */
    @NonNull
    public final LinearLayout errorLayout;

    /**
     * The referenceable view "has_played".
     */
    @NonNull
    public final TextView hasPlayed;

    /**
     * The referenceable view "img_btn_close_player".
     */
    @NonNull
    public final ImageButton imgBtnClosePlayer;

    /**
     * The referenceable view "loading_layout".
     */
    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * The referenceable view "scale_button".
     */
    @NonNull
    public final ImageButton scaleButton;

    /**
     * The referenceable view "seekbar".
     */
    @NonNull
    public final SeekBar seekbar;

    /**
     * The referenceable view "title".
     */
    @NonNull
    public final TextView title;

    /**
     * The referenceable view "title_part".
     */
    @NonNull
    public final LinearLayout titlePart;

    /**
     * The referenceable view "turn_button".
     */
    @NonNull
    public final ImageButton turnButton;

    /**
     * Private; bind supplies every argument, each already checked to be non-null.
     */
    private MediaPlayerControllerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout MediaPlayerFrame, @NonNull ImageButton backBtn,
            @NonNull ImageView centerPlayBtn, @NonNull RelativeLayout controlLayout,
            @NonNull TextView duration, @NonNull LinearLayout errorLayout,
            @NonNull TextView hasPlayed, @NonNull ImageButton imgBtnClosePlayer,
            @NonNull LinearLayout loadingLayout, @NonNull ImageButton scaleButton,
            @NonNull SeekBar seekbar, @NonNull TextView title, @NonNull LinearLayout titlePart,
            @NonNull ImageButton turnButton) {
        this.rootView = rootView;
        this.MediaPlayerFrame = MediaPlayerFrame;
        this.backBtn = backBtn;
        this.centerPlayBtn = centerPlayBtn;
        this.controlLayout = controlLayout;
        this.duration = duration;
        this.errorLayout = errorLayout;
        this.hasPlayed = hasPlayed;
        this.imgBtnClosePlayer = imgBtnClosePlayer;
        this.loadingLayout = loadingLayout;
        this.scaleButton = scaleButton;
        this.seekbar = seekbar;
        this.title = title;
        this.titlePart = titlePart;
        this.turnButton = turnButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching; the parent only supplies layout params, and a
        // null parent with attachToParent true throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.media_player_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPlayerControllerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID whose lookup returned
        // null.
        missingId: {
            // The root is the frame itself, so it is cast before any lookup; a root of another
            // type fails with ClassCastException before any ID is checked.
            RelativeLayout MediaPlayerFrame = (RelativeLayout) rootView;
            // Lookups run in a fixed order: back button, center play, control layout, duration,
            // error layout, played time, close button, loading layout, scale button, seek bar,
            // title, title part, turn button.
            id = R.id.back_btn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.center_play_btn;
            ImageView centerPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (centerPlayBtn == null) {
                break missingId;
            }

            id = R.id.control_layout;
            RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            // If duration and seekbar are both missing, the duration check breaks first, so the
            // message names only duration.
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.has_played;
            TextView hasPlayed = ViewBindings.findChildViewById(rootView, id);
            if (hasPlayed == null) {
                break missingId;
            }

            id = R.id.img_btn_close_player;
            ImageButton imgBtnClosePlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnClosePlayer == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.scale_button;
            ImageButton scaleButton = ViewBindings.findChildViewById(rootView, id);
            if (scaleButton == null) {
                break missingId;
            }

            // The seek bar is looked up by ID like the buttons, and its null check breaks out just
            // as theirs do.
            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_part;
            LinearLayout titlePart = ViewBindings.findChildViewById(rootView, id);
            if (titlePart == null) {
                break missingId;
            }

            // The turn button is the last check; the constructor runs only when it too is found.
            id = R.id.turn_button;
            ImageButton turnButton = ViewBindings.findChildViewById(rootView, id);
            if (turnButton == null) {
                break missingId;
            }

            // MediaPlayerFrame and rootView are passed the same object, as the cast above made
            // them.
            return new MediaPlayerControllerBinding((RelativeLayout) rootView, MediaPlayerFrame,
                    backBtn, centerPlayBtn, controlLayout, duration, errorLayout, hasPlayed,
                    imgBtnClosePlayer, loadingLayout, scaleButton, seekbar, title, titlePart,
                    turnButton);
        }
        // Only a break reaches here; getResourceName turns the failed int ID into its name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
