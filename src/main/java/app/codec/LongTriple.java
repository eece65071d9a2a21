package app.codec;

public class LongTriple extends Record {
	public long firstValue;
	public long secondValue;
	public long thirdValue;

	public LongTriple() {
		super();
		// Type 4 matches the tag byte that writeTo emits ahead of the three values.
		type = 4;
	}

	public LongTriple(long first, long second, long third) {
		super();
		type = 4;
		firstValue = first;
		secondValue = second;
		thirdValue = third;
	}

	@Override
	public String toString() {
		String text = ErrorMessages.text("",59,25,29) + firstValue + ErrorMessages.text("",84,16,88) + secondValue + ErrorMessages.text("",100,13,18) + thirdValue + "";
		return text;
	}

	@Override
	public void readFrom(DataStream stream) {
		// Reads only the three longs, not the type byte writeTo writes first, so the stream must
		// already be past that tag.
		firstValue = stream.readLong((int [])null);
		secondValue = stream.readLong((int [])null);
		thirdValue = stream.readLong((int [])null);
	}

	@Override
	public void writeTo(DataStream stream) {
		// record type tag
		stream.writeByte((byte) 4);
		// Field order here must match the order readFrom reads them.
		stream.writeLong(firstValue);
		stream.writeLong(secondValue);
		stream.writeLong(thirdValue);
	}
}
