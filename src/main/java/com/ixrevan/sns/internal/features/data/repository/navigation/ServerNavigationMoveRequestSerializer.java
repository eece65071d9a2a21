/*
 * Converts a move request to and from its serialized form through kotlinx.serialization, with one
 * required element, version, whose value may be null. The static block builds the sole instance
 * and the descriptor together; deserialize reads elements in any order and checks afterwards that
 * version was present, while serialize always writes it.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServerNavigationMoveRequestSerializer implements GeneratedSerializer {

    @NotNull
    public static final ServerNavigationMoveRequestSerializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ServerNavigationMoveRequestSerializer serverNavigationMoveRequestSerializer = new ServerNavigationMoveRequestSerializer();
        INSTANCE = serverNavigationMoveRequestSerializer;
        // The last argument declares one element; it must match the single addElement call and the
        // index 0 used in deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.ServerNavigationMoveRequest", serverNavigationMoveRequestSerializer, 1);
        // Passing false marks version as not optional, so input lacking the key fails even though
        // its value may be null.
        pluginGeneratedSerialDescriptor.addElement("version", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] childSerializers() {
        // Array order follows element indices: index 0 is version, handled as a nullable string.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final ServerNavigationMoveRequest deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String version = null;
        // bit mask of the fields that were present in the input
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Indices come from the descriptor, so 0 is the only known one; any other means an
            // element this class does not define.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // DECODE_DONE means the decoder has no more elements to read.
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A null value in the input is accepted here and leaves version as null.
                version = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, version);
                // Bit 0 records that "version" appeared. The mask is checked once the structure
                // has been read.
                seen = 1;
            }
        }
        // The structure is closed before the presence check, so a missing field is reported only
        // after this object's input has been consumed.
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input {"version": null} sets seen to 1 and yields a request with a null
        // version; input {} leaves seen at 0 and throws a missing-field exception for version.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, serialDescriptor);
        }
        return new ServerNavigationMoveRequest(version);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        ServerNavigationMoveRequest serverNavigationMoveRequest = (ServerNavigationMoveRequest) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Version is written even when null, so the output always carries the key that deserialize
        // requires.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, serverNavigationMoveRequest.getVersion());
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] typeParametersSerializers() {
        // Uses the interface default, since the class has no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
