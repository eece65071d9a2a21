package com.amazonaws.ivs.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * This class represents a text track as received from a stream.
 */
public final class TextTrack {

    /**
     * The fields are immutable. All three take part in equals and hashCode, so tracks with the
     * same id but a different label are not equal.
     */
    @NonNull private final String id;
    @NonNull private final String label;
    @NonNull private final String language;

    public TextTrack(@NonNull String id, @NonNull String label, @NonNull String language) {
        this.id = id;
        this.label = label;
        this.language = language;
    }

    /**
     * Returns the identifier of the text track.
     *
     * @return identifier (non-null)
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Returns the text track name
     *
     * @return the name associated with the text track
     */
    @NonNull
    public String getLabel() {
        return label;
    }

    /**
     * Returns the language code identifier.
     *
     * @return language code identifier (non-null)
     */
    @NonNull
    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof TextTrack)) return false;
        TextTrack textTrack = (TextTrack) o;
        return Objects.equals(id, textTrack.id) &&
                Objects.equals(label, textTrack.label) &&
                Objects.equals(language, textTrack.language);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, language);
    }

    @Override
    @NonNull
    public String toString() {
        return "TextTrack{" +
                "id=" + id +
                ", label=" + label +
                ", language=" + language +
                '}';
    }
}
