/*
 * Hosts a YouTube player view tied to the fragment's view lifecycle and cues one video once the
 * player reports ready. The video id travels through the arguments bundle set at construction and
 * is read back by the code getter on each use. The listener's onReady stores the player, and
 * onPause uses that stored player to pause playback; until onReady fires it is null and the pause
 * is skipped. Every listener callback except onReady is empty.
 */
package com.torraro.shopping.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.torraro.delivery.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import timber.log.Timber

/**
 * Shows the YouTube video whose id is passed as code, cued but not started once the player reports
 * ready. The id is kept in the arguments, so that the page that the system re-creates shows it again.
 */
class VideoPromotionFragment(code: String = "") : Fragment() {
    /**
     * Runs on every construction, so a no-argument construction stores the default id; the stored
     * bundle is what the code getter reads later.
     */
    init { arguments = bundleOf("code" to code) }
    /**
     * Read on each access rather than cached; requireArguments throws if no bundle is set, and the
     * !! throws if the bundle lacks the key.
     */
    private val code: String get() = requireArguments().getString("code")!!
    /**
     * Assigned only in onReady, so it stays null while the player is still loading.
     */
    private var  youTubePlayer: YouTubePlayer? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_promotion_video, container, false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Youtube onDestroy ${youTubePlayer}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Youtube onPause ${youTubePlayer}")
        // The safe call turns this into a no-op when onReady has not run yet.
        youTubePlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Youtube onResume ${youTubePlayer}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    // Registering the player view on the view's lifecycle, not the fragment's, lets it follow the
    // view's events, which end at onDestroyView while the fragment may live on.
    viewLifecycleOwner.lifecycle.addObserver(requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayer))
        // With background playback off, the player follows the lifecycle events it observes
        // instead of playing on in the background.
        requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayer).enableBackgroundPlayback(false)
        val youTubePlayerView = requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayer)
        youTubePlayerView.addYouTubePlayerListener(object :
            YouTubePlayerListener {
            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {

            }

            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality
            ) {

            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {

            }

            override fun onReady(youtb: YouTubePlayer) {
                Timber.d("Youtube onReady ${youtb}")
                // Cue the video only while the fragment is still attached and shown
                if (!isRemoving && activity != null && !isDetached && isAdded && this@VideoPromotionFragment.view != null && !isHidden) {
                    // cueVideo loads the video ready to play from second 0 without starting it;
                    // the user starts playback.
                    youtb.cueVideo(code, 0f)
                }
                // Stored even when the cue was skipped, so a later onPause still has a player to
                // pause.
                youTubePlayer = youtb

            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {

            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

            }

            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {

            }
        })
    }
}
