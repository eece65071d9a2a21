package de.authada.library.api.authentication.document;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): collects document images a service may ask for. */
public final class DocumentBuilder {

    private final java.util.List<byte[]> images = new java.util.ArrayList<>();

    public DocumentBuilder addImage(byte[] jpeg) {
        images.add(jpeg);
        return this;
    }

    public int size() {
        return images.size();
    }
}
