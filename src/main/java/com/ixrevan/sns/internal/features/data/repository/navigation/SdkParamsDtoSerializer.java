/*
 * Serializes SdkParamsDto through four optional, nullable elements: two maps, documentsByCountries
 * and tinCountryInfo, plus an EKycConfig and a passiveLiveness Boolean. The map serializers are
 * not built here. They are fetched from the Lazy array SdkParamsDto.childSerializers at indices 0
 * and 1, so they are resolved on first use, while the other two come from their singleton
 * serializers. childSerializers, deserialize and serialize all read that array and the static
 * descriptor by the same element indices 0 to 3.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import com.ixrevan.sns.internal.features.data.model.common.remote.EKycConfigSerializer;
import com.ixrevan.sns.internal.features.data.model.common.remote.EKycConfig;

import java.util.Map;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class SdkParamsDtoSerializer implements GeneratedSerializer<SdkParamsDto> {

    @NotNull
    public static final SdkParamsDtoSerializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SdkParamsDtoSerializer sdkParamsDtoSerializer = new SdkParamsDtoSerializer();
        INSTANCE = sdkParamsDtoSerializer;
        // The count 4 matches the four addElement calls; their order fixes index 0 for
        // documentsByCountries through index 3 for passiveLiveness.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkParamsDto", sdkParamsDtoSerializer, 4);
        // Every element is optional, so an empty input object decodes to an SdkParamsDto whose
        // four fields are null.
        pluginGeneratedSerialDescriptor.addElement("documentsByCountries", true);
        pluginGeneratedSerialDescriptor.addElement("tinCountryInfo", true);
        pluginGeneratedSerialDescriptor.addElement("eKycConfig", true);
        pluginGeneratedSerialDescriptor.addElement("passiveLiveness", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] childSerializers() {
        // Entries 0 and 1 of this array are read; getValue creates each map serializer the first
        // time it is needed and returns that same one afterwards.
        Lazy[] lazyArr = SdkParamsDto.childSerializers;
        // The array's order must follow the descriptor: the lazy map serializers at 0 and 1,
        // EKycConfigSerializer at 2 and BooleanSerializer at 3, each wrapped as nullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) lazyArr[0].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazyArr[1].getValue()), BuiltinSerializersKt.getNullable(EKycConfigSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SdkParamsDto deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = SdkParamsDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The same Lazy array supplies the map deserializers; the casts to DeserializationStrategy
        // are needed because the array holds untyped Lazy values.
        Lazy[] lazyArr = SdkParamsDto.childSerializers;
        // bit mask of the elements present in the input
        int seenMask = 0;
        // Raw Map types are used because the element type comes from the lazy serializer, which is
        // only known here as an untyped value.
        Map documentsByCountries = null;
        Map tinCountryInfo = null;
        EKycConfig eKycConfig = null;
        Boolean passiveLiveness = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // The loop runs once per element present in the input and stops at DECODE_DONE; absent
            // elements keep their null initial values.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                documentsByCountries = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazyArr[0].getValue(), documentsByCountries);
                seenMask |= 1;
            } else if (index == 1) {
                tinCountryInfo = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazyArr[1].getValue(), tinCountryInfo);
                seenMask |= 2;
            } else if (index == 2) {
                eKycConfig = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, EKycConfigSerializer.INSTANCE, eKycConfig);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    // Indices beyond 3 are not declared in the descriptor and end decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                passiveLiveness = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, passiveLiveness);
                seenMask |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Missing elements reach the constructor as null; no element here is required, so this
        // method never throws MissingFieldException.
        return new SdkParamsDto(documentsByCountries, tinCountryInfo, eKycConfig, passiveLiveness);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull SdkParamsDto value) {
        SerialDescriptor serialDescriptor = SdkParamsDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Serialization reads the same Lazy array, so once resolved both directions use one map
        // serializer per element.
        Lazy[] lazyArr = SdkParamsDto.childSerializers;
        // An element is written only if it is non-null or if the encoder asks for defaults; e.g. a
        // value with only passiveLiveness set writes a single element when defaults are skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.getDocumentsByCountries() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, (SerializationStrategy) lazyArr[0].getValue(), value.getDocumentsByCountries());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.getTinCountryInfo() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, (SerializationStrategy) lazyArr[1].getValue(), value.getTinCountryInfo());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.getEKycConfig() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, EKycConfigSerializer.INSTANCE, value.getEKycConfig());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.getPassiveLiveness() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, value.getPassiveLiveness());
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
