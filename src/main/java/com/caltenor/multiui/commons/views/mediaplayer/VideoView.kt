/*
 * Plays a uri with Android's MediaPlayer on this surface and serves as the MediaController's
 * player. setVideoURI opens the source with prepareAsync, and onPreparedListener starts playback
 * only if start() was called meanwhile. Two fields keep the state: currentState follows the real
 * MediaPlayer, and targetState records what the user asked for. The MediaPlayer listeners feed the
 * controller's loading, error and replay overlays and the VideoViewCallback. Because start(),
 * seekTo() and pause() may arrive before preparation ends, they are stored and applied in
 * onPreparedListener. release() drops the player on a new uri, on close and on detach.
 */
package com.caltenor.multiui.commons.views.mediaplayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.caltenor.multiui.R
import java.io.IOException

private const val TAG = "VideoView"
/**
 * isInPlaybackState treats ERROR, IDLE and PREPARING as not ready, so calls into mediaPlayer are
 * made only from PREPARED onward.
 */
private const val STATE_ERROR = -1
private const val STATE_IDLE = 0
private const val STATE_PREPARING = 1
private const val STATE_PREPARED = 2
private const val STATE_PLAYING = 3
private const val STATE_PAUSED = 4
private const val STATE_PLAYBACK_COMPLETED = 5

/**
 * The in-app player: plays a video or audio uri with Android's MediaPlayer on this surface, drives
 * its [MediaController] and tells a [VideoViewCallback] about pause, start, buffering, full
 * screen and close. Attributes: player_controller_fitXY stretches the picture to the view instead
 * of keeping its aspect ratio; player_autoRotation turns full screen on and off as the device is
 * turned to landscape and back.
 */
class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), MediaController.MediaPlayerControl {

    /**
     * Called from start, pause, the buffering info events, setFullscreen and closePlayer; every
     * call goes through a safe call, so a missing callback is skipped.
     */
    interface VideoViewCallback {
        fun onScaleChange(isFullscreen: Boolean)
        fun onPause(mediaPlayer: MediaPlayer)
        fun onStart(mediaPlayer: MediaPlayer)
        fun onBufferingStart(mediaPlayer: MediaPlayer)
        fun onBufferingEnd(mediaPlayer: MediaPlayer)
        fun closePlayer()
    }

    private val fitXY: Boolean
    private val autoRotation: Boolean
    private var uri: Uri? = null
    /**
     * Where the MediaPlayer actually is; release() puts it back to IDLE.
     */
    private var currentState = STATE_IDLE
    /**
     * Where the user wants it to be; a start() made while preparing sets PLAYING here, and
     * onPreparedListener then acts on it.
     */
    private var targetState = STATE_IDLE
    private var surfaceHolder: SurfaceHolder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var mediaController: MediaController? = null
    private var videoViewCallback: VideoViewCallback? = null
    private var orientationDetector: OrientationDetector? = null
    private var videoWidth = 0
    private var videoHeight = 0
    private var currentBufferPercentage = 0
    /**
     * A position asked for before preparation; onPreparedListener applies it, and setVideoURI
     * clears it for a new source.
     */
    private var seekWhenPrepared = 0
    private var isFullscreen = false

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            // The surface may appear after openVideo already ran without a display, so the display
            // is attached here.
            surfaceHolder = holder
            mediaPlayer?.setDisplay(holder)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // The view was hidden or the screen left: the sound stops with the picture.
            surfaceHolder = null
            pause()
            mediaPlayer?.setDisplay(null)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Media_player_controller)
        try {
            fitXY = typedArray.getBoolean(R.styleable.Media_player_controller_player_controller_fitXY, false)
            autoRotation = typedArray.getBoolean(R.styleable.Media_player_controller_player_autoRotation, false)
        } finally {
            typedArray.recycle()
        }
        // Without this callback surfaceHolder stays null and no picture is drawn.
        holder.addCallback(surfaceCallback)
    }

    /**
     * The previous controller is hidden before it is replaced. The new one starts hidden until
     * onPreparedListener shows it.
     */
    fun setMediaController(controller: MediaController) {
        mediaController?.hide()
        mediaController = controller
        controller.setMediaPlayer(this)
        controller.hide()
    }

    fun setVideoViewCallback(callback: VideoViewCallback) {
        videoViewCallback = callback
    }

    /**
     * Opens [uri] for playback, dropping whatever played before; [start] plays it as soon as it is
     * prepared.
     */
    fun setVideoURI(uri: Uri) {
        this.uri = uri
        seekWhenPrepared = 0
        openVideo()
        requestLayout()
        invalidate()
    }

    /**
     * Without a uri nothing happens. release(false) keeps targetState, so a start() made before
     * this call still plays the new source once it is prepared.
     */
    private fun openVideo() {
        val uri = uri ?: return
        release(false)
        mediaController?.reset()
        val player = MediaPlayer()
        mediaPlayer = player
        currentBufferPercentage = 0
        try {
            player.setOnPreparedListener(onPreparedListener)
            player.setOnVideoSizeChangedListener(onVideoSizeChangedListener)
            player.setOnCompletionListener(onCompletionListener)
            player.setOnErrorListener(onErrorListener)
            player.setOnInfoListener(onInfoListener)
            player.setOnBufferingUpdateListener(onBufferingUpdateListener)
            player.setDataSource(context, uri)
            // With no surface yet, surfaceCreated attaches the display later.
            surfaceHolder?.let { player.setDisplay(it) }
            player.setScreenOnWhilePlaying(true)
            player.prepareAsync()
            // prepareAsync returns at once; the state stays PREPARING until onPreparedListener
            // runs.
            currentState = STATE_PREPARING
            mediaController?.showLoading()
        } catch (e: IOException) {
            failOpen(e)
        } catch (e: IllegalArgumentException) {
            failOpen(e)
        } catch (e: IllegalStateException) {
            failOpen(e)
        }
    }

    /**
     * Sends a failure to open through the same error path as a playback error, so the controller
     * shows its error overlay.
     */
    private fun failOpen(e: Exception) {
        Log.w(TAG, "Unable to open content: $uri", e)
        currentState = STATE_ERROR
        targetState = STATE_ERROR
        onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
    }

    private val onPreparedListener = MediaPlayer.OnPreparedListener { mp ->
        currentState = STATE_PREPARED
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        mediaController?.hideLoading()
        // Applies a seekTo made while the player was still preparing.
        if (seekWhenPrepared != 0) {
            seekTo(seekWhenPrepared)
        }
        // Audio-only sources report 0 for width and height, so the surface keeps its own size.
        if (videoWidth != 0 && videoHeight != 0) {
            holder.setFixedSize(videoWidth, videoHeight)
            requestLayout()
        }
        // Playing starts the fade-out timer; otherwise show(0) keeps the bars up with no timeout.
        if (targetState == STATE_PLAYING) {
            start()
            mediaController?.show()
        } else {
            // Not started yet: the controls stay until the user plays.
            mediaController?.show(0)
        }
    }

    private val onVideoSizeChangedListener = MediaPlayer.OnVideoSizeChangedListener { mp, _, _ ->
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        if (videoWidth != 0 && videoHeight != 0) {
            holder.setFixedSize(videoWidth, videoHeight)
            requestLayout()
        }
    }

    private val onCompletionListener = MediaPlayer.OnCompletionListener {
        currentState = STATE_PLAYBACK_COMPLETED
        targetState = STATE_PLAYBACK_COMPLETED
        mediaController?.showComplete()
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not go on to call
     * onCompletionListener.
     */
    private val onErrorListener = MediaPlayer.OnErrorListener { _, what, extra ->
        Log.d(TAG, "Error: $what,$extra")
        currentState = STATE_ERROR
        targetState = STATE_ERROR
        mediaController?.hideLoading()
        mediaController?.showError()
        true
    }

    private val onInfoListener = MediaPlayer.OnInfoListener { mp, what, _ ->
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                videoViewCallback?.onBufferingStart(mp)
                mediaController?.showLoading()
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                videoViewCallback?.onBufferingEnd(mp)
                mediaController?.hideLoading()
            }
        }
        // Returning false reports the info event as not handled.
        false
    }

    /**
     * percent runs from 0 to 100; MediaController scales it to its seek bar, for example 40
     * becomes a secondary progress of 400 out of 1000.
     */
    private val onBufferingUpdateListener = MediaPlayer.OnBufferingUpdateListener { _, percent ->
        currentBufferPercentage = percent
    }

    /**
     * When the player is not ready, only the wish is recorded and the loading overlay shows; in
     * ERROR nothing is shown. enableOrientationDetect runs on every start but creates the detector
     * once.
     */
    override fun start() {
        if (isInPlaybackState()) {
            val player = mediaPlayer!!
            player.start()
            currentState = STATE_PLAYING
            enableOrientationDetect()
            videoViewCallback?.onStart(player)
        } else if (currentState != STATE_ERROR) {
            mediaController?.showLoading()
        }
        targetState = STATE_PLAYING
    }

    /**
     * targetState becomes PAUSED even before preparation, so a prepared player does not start on
     * its own.
     */
    override fun pause() {
        if (isInPlaybackState()) {
            val player = mediaPlayer!!
            if (player.isPlaying) {
                player.pause()
                currentState = STATE_PAUSED
                videoViewCallback?.onPause(player)
            }
        }
        targetState = STATE_PAUSED
    }

    /**
     * Returns -1 while not ready; MediaController.setProgress leaves the seek bar alone when the
     * duration is not positive.
     */
    override fun getDuration(): Int = if (isInPlaybackState()) mediaPlayer!!.duration else -1

    override fun getCurrentPosition(): Int = if (isInPlaybackState()) mediaPlayer!!.currentPosition else 0

    override fun seekTo(pos: Int) {
        if (isInPlaybackState()) {
            mediaPlayer!!.seekTo(pos)
            seekWhenPrepared = 0
        } else {
            // Kept for onPreparedListener, which calls seekTo again once the player can take it.
            seekWhenPrepared = pos
        }
    }

    override fun isPlaying(): Boolean = isInPlaybackState() && mediaPlayer!!.isPlaying

    /**
     * Keeps the last percent reported while a player exists, even during preparation.
     */
    override fun getBufferPercentage(): Int = if (mediaPlayer != null) currentBufferPercentage else 0

    /**
     * Stops playback, leaves full screen and hands the closing of the player's frame to the callback.
     */
    override fun closePlayer() {
        // Full screen is left first, so onScaleChange(false) reaches the callback before
        // closePlayer.
        if (isFullscreen) {
            setFullscreen(false)
        }
        // true also clears targetState, so nothing starts again on its own.
        release(true)
        mediaController?.reset()
        videoViewCallback?.closePlayer()
    }

    /**
     * Full screen turns the screen to landscape; on leaving it, the callback puts the screen back.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        // Leaving full screen passes null, so requestedOrientation is not changed here.
        setFullscreen(fullscreen, if (fullscreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else null)
    }

    private fun setFullscreen(fullscreen: Boolean, screenOrientation: Int?) {
        if (screenOrientation != null) {
            // Walks the ContextWrapper chain to the Activity. If none is found, the full screen
            // flag and the callbacks still change.
            findActivity(context)?.requestedOrientation = screenOrientation
        }
        isFullscreen = fullscreen
        mediaController?.toggleButtons(fullscreen)
        videoViewCallback?.onScaleChange(fullscreen)
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /**
     * With player_autoRotation, turning the device to landscape enters full screen and turning it
     * back to portrait leaves it.
     */
    private fun enableOrientationDetect() {
        // Only with player_autoRotation, and at most one detector at a time; release() disables it
        // and sets it to null.
        if (autoRotation && orientationDetector == null) {
            orientationDetector = OrientationDetector(context).apply {
                setOrientationChangeListener(object : IOrientationChangeListener {
                    override fun onOrientationChanged(screenOrientation: Int, direction: OrientationDetector.Direction) {
                        val landscape = direction == OrientationDetector.Direction.LANDSCAPE ||
                            direction == OrientationDetector.Direction.REVERSE_LANDSCAPE
                        // Landscape or reverse landscape turns full screen on, and any other
                        // direction turns it off. The detector's orientation is requested in both
                        // cases.
                        setFullscreen(landscape, screenOrientation)
                    }
                })
                enable()
            }
        }
    }

    private fun disableOrientationDetect() {
        orientationDetector?.disable()
        orientationDetector = null
    }

    /**
     * PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count as playback states.
     */
    private fun isInPlaybackState(): Boolean =
        mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING

    private fun release(clearTargetState: Boolean) {
        mediaPlayer?.let {
            // Calling reset before release stops any playback before the native player is freed.
            it.reset()
            it.release()
        }
        mediaPlayer = null
        currentState = STATE_IDLE
        if (clearTargetState) {
            targetState = STATE_IDLE
        }
        disableOrientationDetect()
    }

    /**
     * With fitXY, or before the video size is known, the view is measured as usual.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fitXY || videoWidth <= 0 || videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Keeps the picture's aspect ratio inside the space given.
        var width = getDefaultSize(videoWidth, widthMeasureSpec)
        var height = getDefaultSize(videoHeight, heightMeasureSpec)
        // Compares the two aspect ratios by cross-multiplying. A 1920x1080 video given exactly
        // 1000x1000 gives 1920000 > 1080000, so the height becomes 1000*1080/1920 = 562.
        if (videoWidth * height > width * videoHeight) {
            height = width * videoHeight / videoWidth
        } else if (videoWidth * height < width * videoHeight) {
            width = height * videoWidth / videoHeight
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Frees the player when the view leaves the window, so nothing keeps playing.
     */
    override fun onDetachedFromWindow() {
        release(true)
        super.onDetachedFromWindow()
    }
}
