/*
 * Copies the common prefix, then reads archiveFlags, hostFlags and extFlags from the first three
 * body bytes in that order. A 4-byte little-endian value follows at offset 3.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class FlagsHeader extends BaseHeader {

	public byte hostFlags; //byte

	public byte archiveFlags; //byte

	public byte extFlags; 
	
	public FlagsHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		archiveFlags |= headerBytes[position] & 0xFF; position++;		
		hostFlags |= headerBytes[position] & 0xFF; position++;		
		extFlags |= headerBytes[position] & 0xFF; position++;		
		Raw.readIntLittleEndian(headerBytes, position);
	}
}
