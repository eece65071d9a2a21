/*
 * Reads and writes SdkStepDto with one required string, stepType, and three optional, nullable
 * elements: idDocSetType, a RestrictionDto and a nested IdDocSetDto. Nested values are handed to
 * RestrictionDtoSerializer and IdDocSetDtoSerializer, so decoding an idDocSet runs the IdDocSetDto
 * loop inside this one. deserialize records each element it sees in a bit mask and checks the
 * stepType bit after the loop. That check makes stepType mandatory while the others may be absent.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionDtoSerializer;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionDto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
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

public final class SdkStepDtoSerializer implements GeneratedSerializer<SdkStepDto> {

    @NotNull
    public static final SdkStepDtoSerializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SdkStepDtoSerializer sdkStepDtoSerializer = new SdkStepDtoSerializer();
        INSTANCE = sdkStepDtoSerializer;
        // The count 4 must match the addElement calls; the order of those calls sets the indices
        // used by childSerializers, deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto", sdkStepDtoSerializer, 4);
        // False makes stepType required in the descriptor; the other three are added as optional.
        pluginGeneratedSerialDescriptor.addElement("stepType", false);
        pluginGeneratedSerialDescriptor.addElement("idDocSetType", true);
        pluginGeneratedSerialDescriptor.addElement("restriction", true);
        pluginGeneratedSerialDescriptor.addElement("idDocSet", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only index 0 uses the plain StringSerializer without getNullable, because stepType may
        // be neither null nor absent; the other three entries are nullable.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(RestrictionDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IdDocSetDtoSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SdkStepDto deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = SdkStepDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // bit mask of the elements present in the input
        int seenMask = 0;
        // This stays null if the input has no stepType. Bit 1 of seenMask then stays clear and
        // decoding fails before the constructor is reached.
        String stepType = null;
        // The three optional elements start as null and keep that value if the input omits them.
        String idDocSetType = null;
        RestrictionDto restriction = null;
        IdDocSetDto idDocSet = null;
        boolean decoding = true;
        while (decoding) {
            // Elements may arrive in any order; each branch below sets one bit of seenMask, 1, 2,
            // 4 or 8, for indices 0 to 3.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                // decodeStringElement returns a non-null String, unlike the nullable decodes used
                // for the other elements.
                stepType = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                idDocSetType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, idDocSetType);
                seenMask |= 2;
            } else if (index == 2) {
                restriction = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, RestrictionDtoSerializer.INSTANCE, restriction);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    // Any index other than 0 to 3 is undeclared and stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                idDocSet = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IdDocSetDtoSerializer.INSTANCE, idDocSet);
                seenMask |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The check runs after endStructure, once every element has been read; e.g. input with
        // only idDocSetType leaves seenMask at 2, so 2 & 1 is 0 and MissingFieldException names
        // stepType.
        if ((seenMask & 1) == 0) {
            throw new MissingFieldException("stepType", serialDescriptor.getSerialName());
        }
        return new SdkStepDto(stepType, idDocSetType, restriction, idDocSet);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull SdkStepDto value) {
        SerialDescriptor serialDescriptor = SdkStepDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // stepType is written unconditionally with no default check, so every encoded SdkStepDto
        // carries it and passes the stepType check in deserialize.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.getStepType());
        // The optional elements are written only when non-null or when the encoder asks for
        // defaults, the same rule the other serializers in this package follow.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.getIdDocSetType() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.getIdDocSetType());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.getRestriction() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, RestrictionDtoSerializer.INSTANCE, value.getRestriction());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.getIdDocSet() != null) {
            // A present idDocSet is encoded by IdDocSetDtoSerializer, which applies the same
            // null-skipping rule to its own three fields.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IdDocSetDtoSerializer.INSTANCE, value.getIdDocSet());
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
