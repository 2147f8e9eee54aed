/*
 * Playback and feedback actions, each mapped to a string code; most codes are the constant name
 * with a lower-case first letter, but some differ in word order.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum PlaybackAction {
    Play("play"),
    Playing("playing"),
    Skip("skip"),
    Pause("pause"),
    Repeat("repeat"),
    Back("back"),
    StartOfPlay("startOfPlay"),
    EndOfPlay("endOfPlay"),
    /**
     * The code and the name differ in word order here, so valueOf("30secSkip") throws
     * IllegalArgumentException; match such codes against value instead.
     */
    Skip30Sec("30secSkip"),
    BackSec30("30secBack"),
    ThumbsUp("thumbsUp"),
    ThumbsDown("thumbsDown"),
    KeepListening("keepListening"),
    BackToBurst("backToBurst"),
    Forward("forward"),
    Rewind("rewind"),
    EndOfPlaylist("endOfPlaylist"),
    TwoSecPlaying("2secPlaying"),
    TwoSecADPlaying("2secADPlaying"),
    LikeInside("likeInside"),
    DislikeInside("dislikeInside"),
    LikeOutside("likeOutside"),
    DislikeOutside("dislikeOutside"),
    Exit("exit");
    
    @NotNull
    public final String value;

    PlaybackAction(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
