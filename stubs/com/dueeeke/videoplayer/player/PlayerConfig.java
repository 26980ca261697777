// Stand-in for com.dueeeke.videoplayer.player.PlayerConfig: decoder settings handed to an
// IjkVideoView, built with PlayerConfig.Builder.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    /** True when hardware (MediaCodec) decoding was asked for. */
    public final boolean enableMediaCodec;

    private PlayerConfig(Builder builder) {
        this.enableMediaCodec = builder.enableMediaCodec;
    }

    public static class Builder {

        private boolean enableMediaCodec;

        public Builder enableMediaCodec() {
            this.enableMediaCodec = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
