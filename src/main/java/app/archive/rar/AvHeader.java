/*
 * Reads an AV header body after copying the common prefix. It reads a 4-byte little-endian field
 * first, then subFlags at body offset 4 and subVersion at offset 5.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class AvHeader extends BaseHeader {
	
	public byte subFlags; //byte
	
	public byte subVersion; //byte
	
	public AvHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		Raw.readIntLittleEndian(headerBytes, position); position+=4;		
		subFlags |= headerBytes[position] & 0xFF; position+=1;		
		subVersion |= headerBytes[position] & 0xFF; position+=1;		
		Raw.readIntLittleEndian(headerBytes, position);
	
	}

}
