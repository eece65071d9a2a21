/*
 * Adapts a static InstantComponentSerializer call to Kotlin's one-argument function interface:
 * invoke receives a ClassSerialDescriptorBuilder and returns whatever that call returns.
 */
package serialization.descriptors;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class InstantSerializerDescriptorBuilder implements Function1 {
    public InstantSerializerDescriptorBuilder() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke is handed anything other than a
        // ClassSerialDescriptorBuilder.
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
        return InstantComponentSerializer.a(builder);
    }

    public InstantSerializerDescriptorBuilder(int i) {
    }
}
