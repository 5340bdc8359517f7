/*
 * Parses the 7-byte prefix that every RAR header shares, reading CRC, type, flags and size
 * little-endian in that order. Subclasses copy this prefix through the copy constructor before
 * they read their own body bytes. getHeaderType maps the raw type byte to a UnrarHeadertype
 * constant.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;
import com.github.junrar.rarfile.UnrarHeadertype;

public class BaseHeader {
	
	/*| HEAD_CRC | HEAD_TYPE | HEAD_FLAGS | HEAD_SIZE |	
	 * HEAD_CRC		2 bytes		Header CRC.
	 * HEAD_TYPE	1 byte		Header TYPE.
	 * HEAD_FLAGS	2 bytes		Flags.
	 * HEAD_SIZE	2 bytes		Header size in bytes.
	 * */

	public short headCrc = 0; //short
	
	public byte headType = 0; //byte
	
	public short flags = 0; //short
	
	public short headSize = 0; //short  
    
    /**
     * The byte-parsing constructor does not fill this; the copy constructor only carries it
     * across.
     */
    public long dataSize;
	
	public BaseHeader() {}
	
	public BaseHeader(byte[] headerBytes) {
		int position = 0;
		headCrc = Raw.readShortLittleEndian(headerBytes, position); position+=2;		
		// The compound OR narrows the value back to a byte. Because headType starts at 0, this
		// simply stores the raw byte at offset 2.
		headType |= headerBytes[position] & 0xFF; position+=1;		
		flags = Raw.readShortLittleEndian(headerBytes, position); position+=2;		
		headSize = Raw.readShortLittleEndian(headerBytes, position);
	}
	
	public BaseHeader(BaseHeader baseHeader) {
		this.flags = baseHeader.flags;
		this.headCrc = baseHeader.headCrc;
		// The type is worked out again through getHeaderType, so the source's type byte must match
		// a listed kind. Otherwise getHeaderType returns null and this line throws
		// NullPointerException.
		this.headType = baseHeader.getHeaderType().getHeaderByte();
		this.headSize = baseHeader.headSize;
		this.dataSize = baseHeader.dataSize;
	}

	public UnrarHeadertype getHeaderType() {
		// Compares the byte against each kind in turn and returns the first match, or null for a
		// byte that is not listed.
		if (UnrarHeadertype.MarkHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.MarkHeader;
		} else if (UnrarHeadertype.MainHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.MainHeader;
		} else if (UnrarHeadertype.FileHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.FileHeader;
		} else if (UnrarHeadertype.EndArcHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.EndArcHeader;
		} else if (UnrarHeadertype.NewSubHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.NewSubHeader;
		} else if (UnrarHeadertype.SubHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.SubHeader;
		} else if (UnrarHeadertype.SignHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.SignHeader;
		} else if (UnrarHeadertype.ProtectHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.ProtectHeader;
		} else 
			
		if (UnrarHeadertype.MarkHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.MarkHeader;
		} else if (UnrarHeadertype.MainHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.MainHeader;
		} else if (UnrarHeadertype.FileHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.FileHeader;
		} else if (UnrarHeadertype.EndArcHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.EndArcHeader;
		} else if (UnrarHeadertype.CommHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.CommHeader;
		} else if (UnrarHeadertype.AvHeader.getHeaderByte() == headType) {
			return UnrarHeadertype.AvHeader;
		}
		
		return null;
	}
	
	public short getFlags() {
		return flags;
	}
	
	public short getCrc() {
		return headCrc;
	}
}
