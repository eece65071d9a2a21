package app.codec;

import text.ConcatHelper;

/**
 * Sync settings message, encoded as tag/value pairs of longs.
 */
public class SyncSettings extends BaseMessage {

	/** Sent with tag 6 when not negative. */
	public long expiryMillis = -1;
	/** Sent with tag 1 when positive. */
	public long retryCount = 0;
	/** Sent with tag 7 when positive. */
	public long batchSize = 10;

	public SyncSettings() {
		super();
		messageType = 4;
	}

	@Override
	public String toString() {
		
		String ret = ConcatHelper.concat("",
				1003, 3, 111,
				new StringBuilder()
				.append(StringCodec.decode("",
				956, 24, 63)).append(data.length)
				.append(StringCodec.decode("",
				980, 23, 86)).append(expiryMillis));
		
		ret += "" +
				StringCodec.decode("",
				1006, 22, 107) + retryCount + 
				StringCodec.decode("",
				1028, 26, 2) + batchSize + "";
		
		return ret;
	}

	/**
	 * Reads each tag and the value that follows it, until the data ends.
	 */
	@Override
	public void decodeFields() {
		DataStream ds = new DataStream(data);

		while ( ds.hasRemaining() ) {
			long header = ds.readLong((int[]) null);
			if ( header == 0x06 ) {
				expiryMillis = ds.readLong((int[]) null);
			} else if ( header == 0x01 ) {
				retryCount = ds.readLong((int[]) null);
			} else if ( header == 0x07 ) {
				batchSize = ds.readLong((int[]) null);
			}
		}
	}

	@Override
	public void encodeFields() {
		DataStream ds = new DataStream();
		if ( expiryMillis >= 0 ) {
			ds.writeLong(0x06L);
			ds.writeLong(expiryMillis);
		}
		if ( retryCount > 0 ) {
			ds.writeLong(0x01L);
			ds.writeLong(retryCount);
		}
		if ( batchSize > 0 ) {
			ds.writeLong(0x07L);
			ds.writeLong(batchSize);
		}
		setPayload(ds.toByteArray());
	}

}
