// Stand-in for com.dueeeke.videoplayer.player.PlayerConfig: decoder settings handed to an
// IjkVideoView, built with PlayerConfig.Builder; the stand-in player decodes nothing, so none is kept.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    private PlayerConfig() {
    }

    public static class Builder {

        /** Asks for hardware (MediaCodec) decoding. */
        public Builder enableMediaCodec() {
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig();
        }
    }
}
