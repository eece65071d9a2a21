/** Stand-in for the IVS player (com.amazonaws.ivs.player, not served here): a text cue. */
package com.amazonaws.ivs.player;

/**
 * Timed metadata carrying text.
 */
public final class TextMetadataCue extends Cue {
    public final String text;

    public TextMetadataCue(String text) {
        this.text = text;
    }
}
