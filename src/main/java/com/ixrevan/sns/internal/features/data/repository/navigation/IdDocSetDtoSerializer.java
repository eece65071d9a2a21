/*
 * Reads and writes IdDocSetDto as three optional, nullable string elements: videoRequired,
 * questionnaireDefId and captureMode, at indices 0, 1 and 2. The static descriptor fixes those
 * indices, and childSerializers, deserialize and serialize all address elements by the same
 * numbers, so reordering the addElement calls would put them out of step. Missing elements decode
 * to null, and null elements are omitted on output unless the encoder wants defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class IdDocSetDtoSerializer implements GeneratedSerializer<IdDocSetDto> {

    @NotNull
    public static final IdDocSetDtoSerializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        IdDocSetDtoSerializer idDocSetDtoSerializer = new IdDocSetDtoSerializer();
        INSTANCE = idDocSetDtoSerializer;
        // The serial name carries SdkStepDto.IdDocSetDto, so formats and error messages refer to
        // the type by that dotted name rather than by this class's package path; the count 3 must
        // match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.IdDocSetDto", idDocSetDtoSerializer, 3);
        // All three flags are true, so none of the elements is required and an empty object
        // decodes to an IdDocSetDto with three nulls.
        pluginGeneratedSerialDescriptor.addElement("videoRequired", true);
        pluginGeneratedSerialDescriptor.addElement("questionnaireDefId", true);
        pluginGeneratedSerialDescriptor.addElement("captureMode", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in descriptor order; all three wrap the same
        // StringSerializer instance.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public IdDocSetDto deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = IdDocSetDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String videoRequired = null;
        boolean decoding = true;
        // bit mask of the elements present in the input
        int seenMask = 0;
        String questionnaireDefId = null;
        String captureMode = null;
        while (decoding) {
            // Indices arrive in input order, so input that lists captureMode first has it handled
            // on the first pass through the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // DECODE_DONE ends the loop.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                // The value decoded so far is passed to the decoder as the previous value, and the
                // returned value replaces it.
                videoRequired = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, videoRequired);
                seenMask |= 1;
            } else if (index == 1) {
                questionnaireDefId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, questionnaireDefId);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // An index outside 0 to 2 means the decoder reported an element the descriptor
                    // does not declare, and decoding stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                captureMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, captureMode);
                seenMask |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new IdDocSetDto(videoRequired, questionnaireDefId, captureMode);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull IdDocSetDto value) {
        SerialDescriptor serialDescriptor = IdDocSetDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Each element is written only when it is non-null or when the encoder asks for defaults;
        // e.g. IdDocSetDto("a", null, null) under default-skipping output writes just
        // videoRequired.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.getVideoRequired() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.getVideoRequired());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.getQuestionnaireDefId() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.getQuestionnaireDefId());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.getCaptureMode() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.getCaptureMode());
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
