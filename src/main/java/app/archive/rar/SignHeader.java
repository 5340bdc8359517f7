/*
 * Reads a sign header body: a 2-byte field, then protectVersion at offset 2, protectCount at
 * offset 3, and another 2-byte little-endian field at offset 4.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class SignHeader extends BaseHeader {
	
	public byte protectVersion; //byte
	
	public byte protectCount; //byte
	
	public SignHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		Raw.readShortLittleEndian(headerBytes, position); position+=2;
		
		protectVersion |= headerBytes[position] & 0xFF; position+=1;		
		
		protectCount |= headerBytes[position] & 0xFF; position+=1;		
		
		Raw.readShortLittleEndian(headerBytes, position);
	}
}
