package app.archive.rar;

public class SignHeader extends BaseHeader {
	
	public byte protectVersion; //byte
	
	public byte protectCount; //byte
	
	public SignHeader(BaseHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		fc.b_2.b(headerBytes, position); position+=2;
		
		protectVersion |= headerBytes[position] & 0xFF; position+=1;		
		
		protectCount |= headerBytes[position] & 0xFF; position+=1;		
		
		fc.b_2.b(headerBytes, position);
	}
}
