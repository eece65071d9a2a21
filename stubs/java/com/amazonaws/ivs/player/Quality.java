/** Stand-in for the IVS player (com.amazonaws.ivs.player, not served here): a stream variant. */
package com.amazonaws.ivs.player;

/**
 * One variant of a stream, as its playlist describes it.
 */
public final class Quality {
    private final String name;
    private final int width;
    private final int height;

    public Quality(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
