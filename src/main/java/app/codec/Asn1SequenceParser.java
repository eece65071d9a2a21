package app.codec;

import androidx.media3.common.util.TextThenIntAppender;

import java.util.Vector;

public class Asn1SequenceParser {
    public TbsFields fields = new TbsFields();
    public TrailerParser trailer = new TrailerParser();

    public Asn1SequenceParser() {
        byte[] b = ByteTable.bytes;
    }

    // Tags: 48 = SEQUENCE, 2 = INTEGER, 3 = BIT STRING, 160/161 = context-specific [0]/[1]
    public void parseSequence(Asn1InputStream in, int tag) {
        in.expectTag(tag);
        TbsFields f = this.fields;
        f.getClass();
        in.expectTag(48);
        int tag2 = in.readTag();
        if (tag2 == 2) in.skipNull();
        int tag3 = in.readTag();
        in.expectTag(tag3);
        if (tag3 == 160) {
            f.version = new ExplicitTagParser();
            f.version.parse(in, 48);
        } else if (tag3 == 161) {
            f.optionalFields = new Vector();
            Asn1VectorReader.readInto(in, f.optionalFields);
        } else {
            throw new DecodeException(null, 446,
                TextThenIntAppender.append(new StringBuilder(), StringTable.append("", 1080, 31, 37), tag3));
        }
        in.endSequence();
        Asn1VectorReader.readInto(in, f.entries);
        f.subject.parse(in, 48);
        in.readLength();
        f.validity.getClass();
        in.expectTag(48);
        Asn1Skipper.skip(in.readLength());
        Asn1Skipper.skip(in.readLength());
        in.finishSequence();
        f.publicKey.parse(in);
        // Remaining elements: BIT STRINGs are skipped, SEQUENCEs are collected
        while (in.hasRemaining()) {
            int tag4 = in.readTag();
            if (tag4 == 3) {
                in.skipElement();
            } else if (tag4 == 48) {
                f.items = new Vector();
                SequenceItemParser.parseInto(in, 48, f.items);
            } else {
                throw new DecodeException(null, 446,
                    TextThenIntAppender.append(new StringBuilder(), StringTable.append("", 1111, 43, 86), tag4));
            }
        }
        in.finishSequence();
        trailer.parse(in, 48);
        in.skipElement();
        in.endSequence();
    }
}
