/*
 * Builds a comment header from a sized header. It takes commentFlags from body offset 0 and
 * commentSize from offset 6, after moving position past a 2-byte and a 4-byte field.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;

public class CommentHeader extends SizedHeader {
	
	public byte commentFlags;
	
	public byte commentSize;
	
	public CommentHeader(SizedHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		commentFlags |= headerBytes[position] & 0xFF;
		Raw.readShortLittleEndian(headerBytes, position); position+=2;		
		Raw.readIntLittleEndian(headerBytes, position); position+=4;		
		
		commentSize |= headerBytes[position] & 0xFF;
	}
	
}
