/*
 * Converts an AgreementRequest to and from any kotlinx.serialization format as a structure with
 * one required element, applicantAgreements. The single instance and its descriptor are built once
 * in the static block, and serialize and deserialize each open and close a structure against that
 * descriptor. The element's serializer is not stored here. Each use reads it from the lazily
 * filled AgreementRequest.serializers array at slot 0, so childSerializers, serialize and
 * deserialize all share the same one. Decoding builds a presence bitmask next to the value and
 * passes both to the AgreementRequest constructor.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class AgreementRequestSerializer implements GeneratedSerializer {
    public static final AgreementRequestSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        AgreementRequestSerializer agreementRequestSerializer = new AgreementRequestSerializer();
        INSTANCE = agreementRequestSerializer;
        // The descriptor constructor takes the serializer itself, so INSTANCE is created first.
        // The element count of 1 must match the single addElement call, and false marks
        // applicantAgreements as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementRequest", agreementRequestSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("applicantAgreements", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Reports the element serializer that the descriptor uses for its element. getValue forces
        // the lazy entry the first time it is called.
        return new KSerializer[]{(KSerializer) AgreementRequest.serializers[0].getValue()};
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final Object deserialize(@NotNull Decoder decoder) {
        boolean running;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = AgreementRequest.serializers;
        running = true;
        // Bit 0 of mask is set only once applicantAgreements has been read. Input without that key
        // therefore reaches the constructor with mask 0 and a null list.
        int mask = 0;
        Object applicantAgreements = null;
        while (running) {
            // DECODE_DONE means the decoder has no more elements; any index other than 0 is rejected.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // The value already read is passed back as the previous value, so a repeated
                    // key is decoded with it in hand.
                    applicantAgreements = compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), applicantAgreements);
                    mask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                running = false;
            }
        }
        // endStructure is reached only after the loop sees DECODE_DONE. An unknown index throws
        // before it.
        compositeDecoder.endStructure(descriptor);
        return new AgreementRequest((List) applicantAgreements, mask);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        AgreementRequest agreementRequest = (AgreementRequest) obj;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The list is written with no shouldEncodeElementDefault check, so the key appears in
        // every output, matching the required flag in the descriptor.
        compositeEncoder.encodeSerializableElement(descriptor, 0, (SerializationStrategy) AgreementRequest.serializers[0].getValue(), agreementRequest.applicantAgreements);
        compositeEncoder.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the interface default, which returns an empty array because
        // AgreementRequest takes no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
