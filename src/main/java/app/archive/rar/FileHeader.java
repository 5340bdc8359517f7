/*
 * Parses a RAR file header body into sizes, name, salt and timestamp fields, starting from an
 * already parsed sized header. The constructor walks the byte array with one running position in a
 * fixed field order. Because of this, each later offset depends on earlier fields that flags
 * control: the large-file pair under 0x100, a name of nameSize bytes, the optional extra area, and
 * then the 8-byte salt under 0x400. The helper methods at the end each test bits of the inherited
 * flags.
 */
package app.archive.rar;

import com.github.junrar.io.Raw;
import com.github.junrar.rarfile.HostSystem;
import com.github.junrar.rarfile.UnrarHeadertype;

import java.util.Arrays;
import java.util.Calendar;

public class FileHeader extends SizedHeader {
	
    public FileHeader(SizedHeader sh, byte[] bytes) {
        super(sh);

        int position = 0;

        // low 32 bits of unpSize, read unsigned
        crc = (bytes[3] & 0xffL) << 24 | (bytes[2] & 0xffL) << 16 | (bytes[1] & 0xffL) << 8 | 0xffL & bytes[0];
        position += 4;

        //This byte contains information about
        //the host operating system
        //originating the archive.
        byte hostOS = bytes[position++];

        HostSystem hostSystem;
        if (HostSystem.msdos.getHostByte() == hostOS) {
        	hostSystem = HostSystem.msdos;
        } else if (HostSystem.os2.getHostByte() == hostOS) {
        	hostSystem = HostSystem.os2;
        } else if (HostSystem.win32.getHostByte() == hostOS) {
        	hostSystem = HostSystem.win32;
        } else if (HostSystem.unix.getHostByte() == hostOS) {
        	hostSystem = HostSystem.unix;
        } else if (HostSystem.macos.getHostByte() == hostOS) {
        	hostSystem = HostSystem.macos;
        } else if (HostSystem.beos.getHostByte() == hostOS) {
        	hostSystem = HostSystem.beos;
        }
         
        
        //LowPackSize
        lowPackSize = Raw.readIntLittleEndian(bytes, position);
        position += 4;
        
        //DosFileTime
        dosTime = Raw.readIntLittleEndian(bytes, position);
        position += 4;
        
        //UnpVer
        unpVersion = bytes[position++];
        
        //Method
        method = bytes[position++];
        
        //NameSize
        nameSize = Raw.readShortLittleEndian(bytes, position);
        position += 2;
        
        //FileAttr
        Raw.readIntLittleEndian(bytes, position);
        position += 4;
        
        // Reset to zero so that, when flag 0x100 is clear, the 64-bit sizes below reduce to their
        // low halves.
        highPackSize = 0;
        highUnpSize = 0;
        
        //large file
        if ((flags & 0x100) != 0) {
        	highPackSize = Raw.readIntLittleEndian(bytes, position);
            position += 4;
            highUnpSize = Raw.readIntLittleEndian(bytes, position);
            position += 4;
        } else {
            if (this.crc == -1) {
            	this.crc = 0xffFFffFFffFFffFFl; 
                this.highUnpSize = Integer.MAX_VALUE;
            }
        }
        
        // Puts highPackSize in the upper 32 bits with packedSize below it. For highPackSize 1 and
        // packedSize 16 the result is 4294967312.
        packSize = highPackSize;
        packSize <<= 32;
        packSize |= packedSize;
        
        // Joins highUnpSize with the unsigned low half held in crc. For highUnpSize 2 and crc 5
        // the result is 8589934597.
        unpSize = highUnpSize;
        unpSize <<= 32; 
        unpSize += crc;
        
        // Caps the length at 4096. The copy below reads nameSize bytes from position, so bytes
        // must hold that many after the fixed fields, or ArrayIndexOutOfBoundsException is thrown.
        if (nameSize > MAX_FILENAME_SIZE) {
            nameSize = MAX_FILENAME_SIZE;
        }

        //file name bytes, nameSize long
        nameBytes = new byte[nameSize];
        for (int i = 0; i < nameSize; ++i) {
        	nameBytes[i] = bytes[position++];
        }
                
        if (isFileHeader()) {
            if (hasUnicodeName()) {
                name = unicodeName = "";
            
            // nameend counts the bytes before the first zero, or the whole array if there is no
            // zero. Those bytes form the 8-bit name, which is decoded with the platform default
            // charset.
            int nameend=0;
            for(int i=0; i < nameBytes.length;i++) {
            	if(nameBytes[i] == 0) break;
            	nameend++;
            }
            	byte[] name = new byte[nameend];
            	System.arraycopy(nameBytes, 0, name, 0, name.length);
                this.name = new String(name);
                
                // A zero found before the end of the array means a packed wide name follows it.
                if(nameend != nameSize) {
                	
                    // the 8 bit name is followed by a compressed wide name;
                    // every flag byte carries four 2-bit codes
                    int j = nameend + 1; //get past null at the end
                    // The byte after the terminator gives the default high byte used by code 1 and
                    // by corrected code 3 runs. It is 0 when the name ends right after the
                    // terminator.
                    int EncHighByte = j < nameBytes.length ? nameBytes[j++] & 0xff : 0;
                    int flagByte = 0;
                    int flagBits = 0;
                    int decodedPos = 0;
                    StringBuffer WideCharBuf = new StringBuffer();

                    decode:
                    while (j < nameBytes.length) {
                        // Fetches a new flag byte once its four 2-bit codes are used up. Stopping
                        // when nothing follows the flag byte keeps the reads below inside the
                        // array.
                        if (0 == flagBits) {
                            flagByte = nameBytes[j++] & 0xff;
                            flagBits = 8;
                            if (j >= nameBytes.length) {
                                break;
                            }
                        }
                        // The top two bits pick the code. Code 0 is one byte with high byte 0,
                        // code 1 is one byte with the default high byte, code 2 is two bytes
                        // little-endian, and code 3 is a run copied from the 8-bit name.
                        switch (flagByte >> 6) {
                        case 0:
                            WideCharBuf.append((char)(nameBytes[j++] & 0xff) );
                            decodedPos++;
                            break;
                            
                        case 1:
                            WideCharBuf.append( 
                            		(char)( (nameBytes[j++] & 0xff) + (EncHighByte<<8) ) );
                            decodedPos++;
                            break;
                            
                        case 2:
                            if (j + 1 >= nameBytes.length) {
                                break decode;
                            }
                            // Example: bytes 0x41 then 0x04 produce the char 0x0441.
                            WideCharBuf.append( (char)((nameBytes[j]&0xff)+( (nameBytes[j+1]&0xff)<<8)) );
                            decodedPos++;
                            j += 2;
                            break;
                            
                        case 3:
                        	
                            // The run length is the run byte's low 7 bits plus 2, so 0x03 copies 5
                            // chars. With bit 0x80 set, a correction byte is added to each source
                            // byte modulo 256, and the default high byte is applied.
                            int highByte = nameBytes[j++] & 0xff;
                            
                            if ((highByte & 0x80) != 0) {
                            	
                                if (j >= nameBytes.length) {
                                    break decode;
                                }
                                int correction = nameBytes[j++] & 0xff;
                                
                                // decodedPos counts the chars produced so far, so the run
                                // continues the 8-bit name from the matching index. The run also
                                // stops at the end of nameBytes.
                                for (
                                	int length = (highByte&0x7f) + 2; 
                                	length>0 && decodedPos < nameBytes.length; 
                                	length--, decodedPos++
                                ) {
                                    WideCharBuf.append((char)((EncHighByte << 8) 
                                    	+ ((nameBytes[decodedPos] & 0xff) + correction & 0xff)));
                                }
                            } else {
                                for (int length = highByte + 2; length>0 && decodedPos < nameBytes.length; length--, decodedPos++) {
                                	WideCharBuf.append((char)(nameBytes[decodedPos] & 0xff));
                                }
                            }
                            break;
                        }
                        
                        // Moves the next code into the top two bits, and the 0xff mask drops the
                        // pair just used. Example: 0x6C holds codes 1, 2, 3, 0 and becomes 0xB0
                        // after one step.
                        flagBits -= 2;
                        flagByte = (flagByte << 2) & 0xff;
                    }
                   
                    unicodeName = WideCharBuf.toString();
                }
            	
            	
            } else {
                // Without the unicode flag the whole array, zero bytes included, becomes the name,
                // and unicodeName is empty.
                name = new String(nameBytes);
                unicodeName = "";
            }
        }

        if (UnrarHeadertype.NewSubHeader.equals(headType)) {
            // The extra area is what remains of headSize after 32 fixed bytes and the name, less 8
            // when a salt follows. For example, headSize 60 and nameSize 2 with a salt give 18
            // bytes. A result of 0 or less leaves extraArea null.
            int datasize = this.headSize - 32 - nameSize;

            if((flags & 0x400) != 0) {
                datasize -=8;
            }

            if(datasize > 0){
            	extraArea = new byte[datasize];
            	for(int i =0; i < datasize; i++){
            	extraArea[i] = bytes[position++];
            	}
            }

            if(Arrays.equals(HeaderSignature.recoverySub.bytes, this.nameBytes)
                    && extraArea != null && extraArea.length >= 12) {
                int recoverySectorsNumber = (extraArea[11] & 0xff) << 24 | 
                                            (extraArea[10] & 0xff) << 16 | 
                                            (extraArea[9] & 0xff)  << 8 | 
                                            (extraArea[8] & 0xff);
            }

        }
        
        //salt
        if ((flags & 0x400)!= 0) {
            // With flag 0x400 set, the next 8 bytes are copied into the existing salt array.
            for (int i = 0; i < 8; ++i) {
            	salt[i] = bytes[position++];
            }
        }
        
        //datatime
        
        int d = dosTime;
        
        Calendar calendar = Calendar.getInstance();
        // dosTime packs a DOS date and time: 7 bits of years added to 1980, then 4 bits of month,
        // 5 of day, 5 of hour, 6 of minute and 5 of two-second units. Calendar months start at 0,
        // hence the minus 1. A seconds field of 5 means 10 seconds.
        calendar.set(Calendar.YEAR,(d>>>25)+1980);
        calendar.set(Calendar.MONTH,((d>>>21)&0x0f)-1);
        calendar.set(Calendar.DAY_OF_MONTH,(d>>>16)&0x1f);
        calendar.set(Calendar.HOUR_OF_DAY,(d>>>11)&0x1f);
        calendar.set(Calendar.MINUTE,(d>>>5)&0x3f);
        calendar.set(Calendar.SECOND,(d&0x1f)*2);
        
        calendar.getTime();
        
    }

	private static final int MAX_FILENAME_SIZE = 4096;

    public final byte[] nameBytes;

    /**
     * After the byte assembly it lies between 0 and 4294967295, because each byte is masked before
     * the bytes are combined.
     */
    public long crc;
	
	public final int lowPackSize;
	
	public int highPackSize;// 4 bytes optional if file_size is large
	
	public long packSize;
	
	public int highUnpSize;//4 bytes optional . if file_size is large
	
	public long unpSize;
	
	public byte unpVersion;//1 byte
	
	public byte method;//1 byte
	
	public short nameSize;// 2 bytes. size of filename byte array

    /**
     * Always 8 bytes long; it is filled only when flag 0x400 is set.
     */
    public final byte[] salt = new byte[8];
    
    /**
     * Stays null unless the computed extra length is positive.
     */
    public byte[] extraArea;
     
    /**
     * The raw DOS timestamp as read; the constructor unpacks it into Calendar fields.
     */
    public final int dosTime;

	public String name;

	public String unicodeName;

	public boolean isDirectory() {
    	// All three bits of 0xE0 must be set: flags 0x00E0 count as a directory, 0x0060 do not.
    	return (flags & 0xE0) == 0xE0;	        
    }
       
    public boolean isFileHeader() {
    	return UnrarHeadertype.FileHeader.equals(headType);
    }

    public boolean isPasswordProtected(){
    	// Bit 0x04 of the inherited flags marks password protection.
    	return (flags & 4) != 0;
    }	
    
    public boolean hasUnicodeName(){
    	// Bit 0x200 chooses the layout of a zero-terminated 8-bit name followed by a packed wide
    	// name.
    	return (flags & 0x200)!= 0;
    }
 
    @Override
    public String toString() {
    	
      // BaseHeader does not override toString, so this returns Object's class-name-and-hash form.
      return super.toString();
    }

}
