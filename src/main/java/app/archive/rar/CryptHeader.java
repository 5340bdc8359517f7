package app.archive.rar;

public class CryptHeader extends BaseHeader {

	public CryptHeader(BaseHeader article, byte[] headerBytes) {
		super(article);
		int position = 0;
		
		if ((flags & 0x0002) != 0) {
			fc.b_2.a(headerBytes, 0);
			position = 4;
		}
			
		if ((flags & 0x0008) != 0) {
			fc.b_2.b(headerBytes, position);
		}
	}	
}
