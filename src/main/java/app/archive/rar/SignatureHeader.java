/*
 * Tests whether a parsed leading header block is one of two accepted archive markers.
 * checkSignature writes the prefix fields back as 7 little-endian bytes and then records in
 * oldFormat which marker matched. oldFormat only means something after checkSignature has returned
 * true.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class SignatureHeader extends BaseHeader {
	
	public boolean oldFormat = false;
		
	public SignatureHeader(BaseHeader article) {
		super(article);
	}
	
	public boolean checkSignature(){
		// rebuild the raw header bytes and compare them with the old and the current marker
		byte headerBytes[] = new byte[7];
		Raw.writeShortLittleEndian(headerBytes, 0, this.headCrc);
		headerBytes[2] = this.headType;
		Raw.writeShortLittleEndian(headerBytes, 3, this.flags);
		Raw.writeShortLittleEndian(headerBytes, 5, this.headSize);
		if (headerBytes[0] == 0x52) {
			// Only four bytes decide the older marker, while the current marker needs all seven. A
			// failed match returns false without touching oldFormat.
			if (headerBytes[1] == 0x45 && headerBytes[2] == 0x7e
					&& headerBytes[3] == 0x5e) {
				this.oldFormat = true;
				return true;
			} else if (headerBytes[1] == 0x61
					&& headerBytes[2] == 0x72
					&& headerBytes[3] == 0x21
					&& headerBytes[4] == 0x1a
					&& headerBytes[5] == 0x07
					&& headerBytes[6] == 0x0) {
				this.oldFormat = false;
				return true;
			} 
		}
		return false;
	}

}
