/** Stand-in for the IVS player (com.amazonaws.ivs.player, not served here): timed metadata. */
package com.amazonaws.ivs.player;

/**
 * A piece of timed metadata in a stream.
 */
public abstract class Cue {
}
