/*
 * Copies the common prefix, then reads two 4-byte little-endian values at body offsets 0 and 4.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class EndArchiveHeader extends BaseHeader {
	
	public EndArchiveHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		Raw.readIntLittleEndian(headerBytes, position); 
		position += 4;
		Raw.readIntLittleEndian(headerBytes, position);
	}


}
