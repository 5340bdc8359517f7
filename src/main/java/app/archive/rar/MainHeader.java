/*
 * Copies the common prefix and steps over a 2-byte and a 4-byte field. It then reads
 * encryptVersion at body offset 6, but only when flag 0x0200 is set. isProtected tests flag
 * 0x0040.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class MainHeader extends BaseHeader {
	
	public byte encryptVersion; //1byte
	
	public MainHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		Raw.readShortLittleEndian(headerBytes, position); position+=2;
		Raw.readIntLittleEndian(headerBytes, position); position+=4;
		if((flags & 0x0200) != 0){
			encryptVersion |= headerBytes[position] & 0xFF; position+=1;
		}
	}
	
	public boolean isProtected(){
		return (flags & 0x0040) != 0;
	}	
	
}
