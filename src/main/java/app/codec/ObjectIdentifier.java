/*
 * Decodes the content bytes of an object identifier with tag 6 into dotted text and encodes that
 * text back. decodeContents reads base-128 values from contents until length bytes are used and
 * stores them from slot 1. It then splits the first value into two arcs and joins all slots with
 * dots into identifier. encode hands the bytes of identifier to the encoder with tag 6.
 */
package app.codec;

import util.ConcatHelper;

public class ObjectIdentifier extends ASN1Primitive {
    public String identifier;

    public ObjectIdentifier() {
        tag = 6;
    }

    @Override
    public void decodeContents() {
        int[] some_ints = new int[255];
        int[] result;

        // slot 0 is left free; the first value is split into slots 0 and 1 below
        int identifier_entries = 1;
        int contentConstructor = 0;
        int len = length;
        if (len == 0)
            throw new Asn1ParseException(null, 446,
                    ErrorMessages.message("", 198, 15, 26));

        while (len > 0) {
            int constructor = 0;

            while (true) {
                int b = Byte.toUnsignedInt(contents[contentConstructor++]);
                // If any of the top seven bits is set, the next shift by 7 would push bits out of
                // the int, so the value is rejected first.
                if ((constructor & 0xfe000000) != 0)
                    throw new Asn1ParseException(null, 446,
                            ErrorMessages.message("", 213, 40, 110));
                // For example, bytes 0x86 0x48 give (6 << 7) + 0x48 = 840.
                constructor = (constructor << 7) + (b & 0x7f);

                len--;
                if ((b & 0x80) == 0) {
                    break;
                }
            }

            // Slot 0 is reserved, so at most 254 values fit.
            if (identifier_entries == 255)
                throw new Asn1ParseException(null, 446,
                        ConcatHelper.concat("", 285, 19, 39,
                                new StringBuilder()
                                        .append(ErrorMessages.message("", 253, 32, 97)).append(255)));
            some_ints[identifier_entries++] = constructor;
        }

        // split the first value into the first two arcs
        result = new int[identifier_entries];

        System.arraycopy(some_ints, 0, result, 0, identifier_entries);
        int n = result[1];
        // For example, a first value of 42 gives the arcs 1 and 2.
        result[0] = n / 40;
        result[1] = n % 40;

        StringBuffer s = new StringBuffer();
        for (int i = 0; i < identifier_entries; i++) {
            long l = result[i];

            // A value can reach the sign bit after its last shift, so the mask prints it as
            // unsigned.
            s.append(l & 0xffffffffL);
            if (i < (identifier_entries - 1))
                s.append('.');
        }
        identifier = s.toString();
    }

    @Override
    public void encode(OutputEncoder encoder) throws Asn1ParseException {
        encoder.encode(OutputEncoder.toBytes(identifier), 6);
    }
}
