/*
 * Wraps a byte sequence that names a header kind; FileHeader compares a header's name bytes
 * against recoverySub. toString renders the bytes using the platform default charset.
 */
package app.archive.rar;

public class HeaderSignature {
	
	public static final HeaderSignature recoverySub;
	
	public byte[] bytes;
	
	static {
		new HeaderSignature(new byte[]{});
		new HeaderSignature(new byte[]{});
		new HeaderSignature(new byte[]{});
		new HeaderSignature(new byte[]{});
		new HeaderSignature(new byte[]{0x41,0x56});
		recoverySub = new HeaderSignature(new byte[]{0x52,0x52});
		new HeaderSignature(new byte[]{});
		new HeaderSignature(new byte[]{});
	}
	
	public HeaderSignature(byte[] bytes) {
		this.bytes = bytes;
	}
	
	@Override
	public String toString(){
		return new String(bytes);
	}
}
