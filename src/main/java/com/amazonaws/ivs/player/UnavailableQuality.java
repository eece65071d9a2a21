package com.amazonaws.ivs.player;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a quality that is available in the playlist but cannot
 * be loaded by this particular player.
 */
public class UnavailableQuality {
    @NonNull private final String name;
    @NonNull private final String group;
    private final int width;
    private final int height;
    @NonNull private final String codecs;
    private final int bitrate;
    private final float framerate;
    @NonNull private final List<String> filterReasons;
    @NonNull private final List<String> authReasons;
    @NonNull private final String variantSource;
    @NonNull private final String variantId;
    @NonNull private final String[] sourceGroups;


    /**
     * The group name comes after height here, unlike the field order. Keep call sites in this
     * order.
     */
    public UnavailableQuality(@NonNull String name,
                       @NonNull String codecs,
                       @NonNull String variantSource,
                       @NonNull String variantId,
                       @NonNull String[] sourceGroups,
                       int width,
                       int height,
                       @NonNull String groupName,
                       int bitrate,
                       float framerate,
                       @NonNull List<String> filterReasons,
                       @NonNull List<String> authReasons) {
        this.name = name;
        this.group = groupName;
        this.codecs = codecs;
        this.variantSource = variantSource;
        this.variantId = variantId;
        // The array is stored and later returned without copying, so changes made by any holder
        // are visible to all. The lists below, by contrast, are copied.
        this.sourceGroups = sourceGroups;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.framerate = framerate;
        // The reason lists are copied here and in each getter, so changes to the caller's list
        // never reach this object.
        this.filterReasons = new ArrayList<>(filterReasons);
        this.authReasons= new ArrayList<>(authReasons);
    }

    /**
     * The reasons this quality could not be played
     * @return Return the reasons this quality could not be played
     */
    @NonNull
    public List<String> getAuthReasons() {
        // Each call returns a new list, so the caller may modify it freely.
        return new ArrayList<>(authReasons);
    }

    /**
     * The quality bitrate
     * @return Return the bitrate for this quality
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * The codecs string for this quality
     * @return Returns the codecs string for this quality
     */
    @NonNull
    public String getCodecs() {
        return codecs;
    }

    /**
     * The reasons this quality was not playable
     * @return Returns the reasons this quality was not playable
     */
    @NonNull
    public List<String> getFilterReasons() {
        return new ArrayList<>(filterReasons);
    }

    /**
     * The frame rate of this quality in frames per second
     * @return Returns the frame rate of this quality
     */
    public float getFramerate() {
        return framerate;
    }

    /**
     * The group name.
     *
     * @return Returns the group name for this quality
     */
    @NonNull
    public String getGroup() {
        return group;
    }

    /**
     * The height in pixels of this quality
     * @return Returns the height in pixels of this quality
     */
    public int getHeight() {
        return height;
    }

    /**
     * Retrieves the friendly name for this quality.
     * @return Returns the friendly name for this quality.
     */
    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String[] getSourceGroups() {
        return sourceGroups;
    }

    /**
     * Retrieves the variant identifier.
     * @return Returns the variant identifier.
     */
    @NonNull
    public String getVariantId() {
        return variantId;
    }

    /**
     * Retrieves the variant source.
     * @return Returns the variant source.
     */
    @NonNull
    public String getVariantSource() {
        return variantSource;
    }

    /**
     * The width in pixels of this quality
     * @return Returns the width in pixels of this quality
     */
    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnavailableQuality that = (UnavailableQuality) o;
        // Equality ignores the variant source, variant id, source groups and both reason lists.
        // Qualities differing only in those fields are equal.
        return name.equals(that.name)
                && group.equals(that.group)
                && width == that.width
                && height == that.height
                && codecs.equals(that.codecs)
                && bitrate == that.bitrate
                && framerate == that.framerate;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields used by equals, combined with the usual 31 multiplier.
        // floatToIntBits gives the float an int form.
        int result = name.hashCode();
        result = 31 * result + group.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + codecs.hashCode();
        result = 31 * result + bitrate;
        result = 31 * result + Float.floatToIntBits(framerate);
        return result;
    }
}
