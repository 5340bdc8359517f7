/*
 * Flag 0x0002 adds a leading 4-byte field, which moves the 2-byte field read under flag 0x0008
 * from offset 0 to offset 4.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class CryptHeader extends BaseHeader {

	public CryptHeader(BaseHeader article, byte[] headerBytes) {
		super(article);
		int position = 0;
		
		if ((flags & 0x0002) != 0) {
			Raw.readIntLittleEndian(headerBytes, 0);
			position = 4;
		}
			
		if ((flags & 0x0008) != 0) {
			Raw.readShortLittleEndian(headerBytes, position);
		}
	}	
}
