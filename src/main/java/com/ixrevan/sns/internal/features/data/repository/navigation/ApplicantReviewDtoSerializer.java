/*
 * Converts ApplicantReviewDto to and from any kotlinx.serialization format through a single
 * optional, nullable string element named levelName. A static block builds the singleton and a
 * descriptor listing that element. deserialize walks the element indices the decoder reports, and
 * serialize writes the element back; both read the same descriptor. Input without levelName leaves
 * it null, and a null levelName is left out of the output unless the encoder asks for defaults.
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

public final class ApplicantReviewDtoSerializer implements GeneratedSerializer<ApplicantReviewDto> {

    @NotNull
    public static final ApplicantReviewDtoSerializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor takes it; INSTANCE and
        // descriptor are then set once and shared by all callers.
        ApplicantReviewDtoSerializer applicantReviewDtoSerializer = new ApplicantReviewDtoSerializer();
        INSTANCE = applicantReviewDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.ApplicantReviewDto", applicantReviewDtoSerializer, 1);
        // The true flag marks levelName optional, so input without it decodes without error and
        // leaves the value null.
        pluginGeneratedSerialDescriptor.addElement("levelName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] childSerializers() {
        // The single entry lines up with element index 0 in the descriptor; getNullable lets an
        // explicit null be read and written.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public ApplicantReviewDto deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = ApplicantReviewDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String levelName = null;
        boolean decoding = true;
        // bit mask of the elements present in the input
        int seenMask = 0;
        while (decoding) {
            // The decoder reports element indices in whatever order the input lists them, so the
            // loop runs until DECODE_DONE rather than for a fixed count.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // DECODE_DONE means no elements remain in this object.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else {
                // Index 0 is the only element this descriptor declares, so any other reported
                // index is rejected with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                levelName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, levelName);
                seenMask = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ApplicantReviewDto(levelName);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull ApplicantReviewDto value) {
        SerialDescriptor serialDescriptor = ApplicantReviewDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Example: with levelName null and an encoder that does not ask for defaults, the element
        // is skipped and an empty object is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.getLevelName() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.getLevelName());
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
