package app.archive.rar;

public class MainHeader extends BaseHeader {
	
	public byte encryptVersion; //1byte
	
	public MainHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		fc.b_2.b(headerBytes, position); position+=2;
		fc.b_2.a(headerBytes, position); position+=4;
		if((flags & 0x0200) != 0){
			encryptVersion |= headerBytes[position] & 0xFF; position+=1;
		}
	}
	
	public boolean isProtected(){
		return (flags & 0x0080) != 0;
	}	
	
}
