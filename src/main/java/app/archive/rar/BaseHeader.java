package app.archive.rar;

import Id.r_2;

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
    
    public long dataSize;
	
	public BaseHeader() {}
	
	public BaseHeader(byte[] headerBytes) {
		int position = 0;
		headCrc = fc.b_2.b(headerBytes, position); position+=2;		
		headType |= headerBytes[position] & 0xFF; position+=1;		
		flags = fc.b_2.b(headerBytes, position); position+=2;		
		headSize = fc.b_2.b(headerBytes, position);
	}
	
	public BaseHeader(BaseHeader baseHeader) {
		this.flags = baseHeader.flags;
		this.headCrc = baseHeader.headCrc;
		this.headType = baseHeader.getHeaderType().l;
		this.headSize = baseHeader.headSize;
		this.dataSize = baseHeader.dataSize;
	}

	public r_2 getHeaderType() {
		if (r_2.MarkHeader.l == headType) {
			return r_2.MarkHeader;
		} else if (r_2.MainHeader.l == headType) {
			return r_2.MainHeader;
		} else if (r_2.FileHeader.l == headType) {
			return r_2.FileHeader;
		} else if (r_2.EndArcHeader.l == headType) {
			return r_2.EndArcHeader;
		} else if (r_2.NewSubHeader.l == headType) {
			return r_2.NewSubHeader;
		} else if (r_2.SubHeader.l == headType) {
			return r_2.SubHeader;
		} else if (r_2.SignHeader.l == headType) {
			return r_2.SignHeader;
		} else if (r_2.ProtectHeader.l == headType) {
			return r_2.ProtectHeader;
		} else 
			
		if (r_2.MarkHeader.l == headType) {
			return r_2.MarkHeader;
		} else if (r_2.MainHeader.l == headType) {
			return r_2.MainHeader;
		} else if (r_2.FileHeader.l == headType) {
			return r_2.FileHeader;
		} else if (r_2.EndArcHeader.l == headType) {
			return r_2.EndArcHeader;
		} else if (r_2.CommHeader.l == headType) {
			return r_2.CommHeader;
		} else if (r_2.AvHeader.l == headType) {
			return r_2.AvHeader;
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
