/*
 * Adds a packed size, read little-endian from the first four body bytes, on top of the common
 * prefix, and unpackedSize starts equal to it. The copy constructor lets subclasses such as
 * FileHeader start from an already parsed sized header.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class SizedHeader extends BaseHeader {

	/* PACK_SIZE    4 bytes    File size in bytes. */

	public int packedSize; //int4
	
	public int unpackedSize; //int4
	
	public SizedHeader(SizedHeader sh){
		super(sh);
	    packedSize = sh.unpackedSize;
	    unpackedSize = packedSize;
	    dataSize = sh.dataSize;
	}

	public SizedHeader(BaseHeader article, byte[] headerBytes) {
		super(article);
		packedSize = Raw.readIntLittleEndian(headerBytes, 0);
		unpackedSize = packedSize;
			
	}

	public int getPackedSize() {
		return packedSize;
	}
	
}
