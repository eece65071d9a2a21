/*
 * Converts an AgreementResponse to and from kotlinx.serialization formats as a structure with one
 * optional, nullable element, agreement, which AgreementSerializer handles. The singleton and its
 * descriptor are created together in the static block, and every method works against that
 * descriptor. Decoding accepts a missing or null agreement and records whether the key was present
 * in a bitmask. Encoding leaves the element out when it is null, unless the encoder asks for
 * default values to be written.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import com.ixrevan.sns.internal.features.data.model.common.remote.Agreement;
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementSerializer;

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

import org.jetbrains.annotations.NotNull;

public final class AgreementResponseSerializer implements GeneratedSerializer {
    public static final AgreementResponseSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        AgreementResponseSerializer agreementResponseSerializer = new AgreementResponseSerializer();
        INSTANCE = agreementResponseSerializer;
        // The descriptor receives the serializer, so INSTANCE is set first. The value true in
        // addElement marks agreement as optional, which lets the key be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementResponse", agreementResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("agreement", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Wrapping AgreementSerializer with getNullable makes the element nullable, which matches
        // the null-accepting decode and encode calls below.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(AgreementSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final Object deserialize(@NotNull Decoder decoder) {
        boolean running;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // With no agreement key in the input, mask stays 0 and agreement stays null. With the key
        // present, bit 0 is set even when its value is null.
        int mask = 0;
        Agreement agreement = null;
        running = true;
        while (running) {
            // DECODE_DONE ends the loop; any index other than 0 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // decodeNullableSerializableElement reads an explicit null without calling
                    // AgreementSerializer at all.
                    agreement = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, AgreementSerializer.INSTANCE, agreement);
                    mask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                running = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The mask comes first in this constructor's arguments, the reverse of the order
        // AgreementRequest's constructor takes.
        return new AgreementResponse(mask, agreement);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        AgreementResponse agreementResponse = (AgreementResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // For example, a null agreement with an encoder that skips defaults produces no key at
        // all. A non-null agreement is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || agreementResponse.agreement != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, AgreementSerializer.INSTANCE, agreementResponse.agreement);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
