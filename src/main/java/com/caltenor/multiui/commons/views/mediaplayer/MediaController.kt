package com.caltenor.multiui.commons.views.mediaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.MediaPlayerControllerBinding
import java.util.Locale

private const val DEFAULT_TIMEOUT = 3000
private const val PROGRESS_INTERVAL = 1000L
private const val SEEKBAR_MAX = 1000

/**
 * The controls drawn over a [VideoView]: title bar with back button (full screen only), play and
 * pause, played time, seek bar, duration, full screen button, close button, and the loading, error
 * and replay overlays. The title and control bars hide after a few seconds of playback; a click
 * on the controller shows or hides them.
 */
class MediaController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * What the controller drives; implemented by [VideoView].
     */
    interface MediaPlayerControl {
        fun start()
        fun pause()
        fun getDuration(): Int
        fun getCurrentPosition(): Int
        fun seekTo(pos: Int)
        fun isPlaying(): Boolean
        fun getBufferPercentage(): Int
        fun closePlayer()
        fun setFullscreen(fullscreen: Boolean)
    }

    private val binding = MediaPlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private val scalable: Boolean
    private var player: MediaPlayerControl? = null
    private var isShowing = false
    private var isDragging = false
    private var isFullScreen = false
    private val progressHandler = Handler(Looper.getMainLooper())
    private val fadeOut = Runnable { hide() }
    private val showProgress: Runnable = object : Runnable {
        override fun run() {
            val position = setProgress()
            if (!isDragging && isShowing && player?.isPlaying() == true) {
                progressHandler.postDelayed(this, PROGRESS_INTERVAL - (position % PROGRESS_INTERVAL))
            }
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaController)
        try {
            // The full screen button shows unless the layout turns it off.
            scalable = typedArray.getBoolean(R.styleable.MediaController_uvv_scalable, true)
        } finally {
            typedArray.recycle()
        }
        isClickable = true
        binding.turnButton.setOnClickListener {
            doPauseResume()
            show(DEFAULT_TIMEOUT)
        }
        binding.centerPlayBtn.setOnClickListener {
            hideCenterView()
            player?.start()
            show(DEFAULT_TIMEOUT)
        }
        // The player answers with toggleButtons, which moves the buttons to the new state.
        binding.scaleButton.setOnClickListener { player?.setFullscreen(!isFullScreen) }
        binding.backBtn.setOnClickListener {
            if (isFullScreen) {
                player?.setFullscreen(false)
            }
        }
        binding.imgBtnClosePlayer.setOnClickListener { player?.closePlayer() }
        binding.seekbar.max = SEEKBAR_MAX
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var newPosition = 0

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                newPosition = player?.getCurrentPosition() ?: 0
                isDragging = true
                show(0)
                progressHandler.removeCallbacks(showProgress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration = player?.getDuration() ?: return
                if (fromUser) {
                    newPosition = (duration.toLong() * progress / SEEKBAR_MAX).toInt()
                    binding.hasPlayed.text = stringForTime(newPosition)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.seekTo(newPosition)
                isDragging = false
                show(DEFAULT_TIMEOUT)
            }
        })
        binding.scaleButton.visibility = if (scalable) View.VISIBLE else View.GONE
        updateScaleButton()
        updateBackButton()
        binding.loadingLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.centerPlayBtn.visibility = View.GONE
        binding.titlePart.visibility = View.GONE
        binding.controlLayout.visibility = View.GONE
    }

    fun setMediaPlayer(player: MediaPlayerControl?) {
        this.player = player
        updatePausePlay()
    }

    /**
     * A click shows the bars, or hides them when they show.
     */
    override fun performClick(): Boolean {
        super.performClick()
        if (isShowing) hide() else show(DEFAULT_TIMEOUT)
        return true
    }

    /**
     * Shows the title and control bars; they hide again after [timeout] ms, never with 0.
     */
    fun show(timeout: Int = DEFAULT_TIMEOUT) {
        isShowing = true
        updatePausePlay()
        updateBackButton()
        visibility = View.VISIBLE
        binding.titlePart.visibility = View.VISIBLE
        binding.controlLayout.visibility = View.VISIBLE
        progressHandler.removeCallbacks(showProgress)
        progressHandler.post(showProgress)
        progressHandler.removeCallbacks(fadeOut)
        if (timeout != 0) {
            progressHandler.postDelayed(fadeOut, timeout.toLong())
        }
    }

    /**
     * Hides the title and control bars only; the loading, error and replay overlays stay as they are.
     */
    fun hide() {
        if (isShowing) {
            progressHandler.removeCallbacks(showProgress)
            binding.titlePart.visibility = View.GONE
            binding.controlLayout.visibility = View.GONE
            isShowing = false
        }
    }

    fun showLoading() {
        hideCenterView()
        binding.loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    fun showError() {
        hideCenterView()
        binding.errorLayout.visibility = View.VISIBLE
    }

    fun hideError() {
        binding.errorLayout.visibility = View.GONE
    }

    /**
     * Playback reached the end: the replay button shows in the middle.
     */
    fun showComplete() {
        hideCenterView()
        binding.centerPlayBtn.visibility = View.VISIBLE
        updatePausePlay()
    }

    /**
     * Full screen changed in the player: the full screen and back buttons follow it.
     */
    fun toggleButtons(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
        updateScaleButton()
        updateBackButton()
    }

    /**
     * Back to the state of a new video: bars and overlays hidden, times and seek bar at 0.
     */
    fun reset() {
        hide()
        hideCenterView()
        binding.hasPlayed.text = stringForTime(0)
        binding.duration.text = stringForTime(0)
        binding.seekbar.progress = 0
        binding.seekbar.secondaryProgress = 0
        updatePausePlay()
    }

    private fun hideCenterView() {
        binding.centerPlayBtn.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
    }

    private fun doPauseResume() {
        val player = player ?: return
        if (player.isPlaying()) {
            player.pause()
        } else {
            hideCenterView()
            player.start()
        }
        updatePausePlay()
    }

    private fun updatePausePlay() {
        binding.turnButton.setImageResource(
            if (player?.isPlaying() == true) R.drawable.media_player_stop_btn_bottom_menu
            else R.drawable.media_player_play_btn_bottom_menu
        )
    }

    private fun updateScaleButton() {
        binding.scaleButton.setImageResource(
            if (isFullScreen) R.drawable.media_player_star_zoom_in else R.drawable.media_player_scale_btn
        )
    }

    private fun updateBackButton() {
        binding.backBtn.visibility = if (isFullScreen) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows the played time, the duration and the seek bar's position and buffer; returns the position.
     */
    private fun setProgress(): Int {
        val player = player
        if (player == null || isDragging) {
            return 0
        }
        val position = player.getCurrentPosition()
        val duration = player.getDuration()
        if (duration > 0) {
            binding.seekbar.progress = (SEEKBAR_MAX.toLong() * position / duration).toInt()
        }
        binding.seekbar.secondaryProgress = player.getBufferPercentage() * SEEKBAR_MAX / 100
        binding.hasPlayed.text = stringForTime(position)
        binding.duration.text = stringForTime(duration)
        return position
    }

    private fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    override fun onDetachedFromWindow() {
        progressHandler.removeCallbacks(showProgress)
        progressHandler.removeCallbacks(fadeOut)
        super.onDetachedFromWindow()
    }
}
