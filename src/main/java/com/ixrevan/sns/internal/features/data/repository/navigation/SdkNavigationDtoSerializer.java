/*
 * Converts SdkNavigationDto to and from encoded form as three optional, nullable Boolean elements,
 * canGoBack, canGoForward and canSkip, at indices 0 to 2. The static block creates the singleton
 * and the descriptor once. deserialize collects whichever flags the input supplies and builds the
 * DTO, and serialize writes back the ones that are set. Because the flags are boxed, each can be
 * true, false or null, and null stays distinct from false both when read and when written.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class SdkNavigationDtoSerializer implements GeneratedSerializer<SdkNavigationDto> {

    @NotNull
    public static final SdkNavigationDtoSerializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SdkNavigationDtoSerializer sdkNavigationDtoSerializer = new SdkNavigationDtoSerializer();
        INSTANCE = sdkNavigationDtoSerializer;
        // The element count 3 must equal the number of addElement calls, and the order of those
        // calls defines the indices used by every method below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkNavigationDto", sdkNavigationDtoSerializer, 3);
        // Each flag is added as optional, so input lacking it is not an error and the matching
        // constructor argument is null.
        pluginGeneratedSerialDescriptor.addElement("canGoBack", true);
        pluginGeneratedSerialDescriptor.addElement("canGoForward", true);
        pluginGeneratedSerialDescriptor.addElement("canSkip", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Nullable Boolean serializers, one per element in descriptor order, so an explicit null
        // in the input is accepted.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SdkNavigationDto deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = SdkNavigationDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Boolean canGoBack = null;
        boolean decoding = true;
        // bit mask of the elements present in the input
        int seenMask = 0;
        Boolean canGoForward = null;
        Boolean canSkip = null;
        while (decoding) {
            // The loop runs until DECODE_DONE, so the number of passes equals the number of
            // elements present in the input, zero for an empty object.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // DECODE_DONE ends the loop.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                // The nullable decode keeps null separate from false, so an explicit null in the
                // input leaves canGoBack null.
                canGoBack = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, canGoBack);
                seenMask |= 1;
            } else if (index == 1) {
                canGoForward = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, canGoForward);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // Any index other than 0, 1 or 2 is not in the descriptor and aborts decoding
                    // with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                canSkip = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, canSkip);
                seenMask |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Flags never seen stay null here; this method substitutes no false default.
        return new SdkNavigationDto(canGoBack, canGoForward, canSkip);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull SdkNavigationDto value) {
        SerialDescriptor serialDescriptor = SdkNavigationDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Example: SdkNavigationDto(true, null, false) with an encoder that skips defaults writes
        // canGoBack and canSkip but omits canGoForward, because only null values are dropped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.getCanGoBack() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, value.getCanGoBack());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.getCanGoForward() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, value.getCanGoForward());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.getCanSkip() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, value.getCanSkip());
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
