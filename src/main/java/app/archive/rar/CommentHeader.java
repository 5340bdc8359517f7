package app.archive.rar;

public class CommentHeader extends SizedHeader {
	
	public byte commentFlags;
	
	public byte commentSize;
	
	public CommentHeader(SizedHeader article, byte[] headerBytes) {
		super(article);		
		int position =0;
		commentFlags |= headerBytes[position] & 0xFF;
		fc.b_2.b(headerBytes, position); position+=2;		
		fc.b_2.a(headerBytes, position); position+=4;		
		
		commentSize |= headerBytes[position] & 0xFF;
	}
	
}
