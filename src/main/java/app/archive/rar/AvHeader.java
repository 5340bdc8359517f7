package app.archive.rar;

import Id.o_2;

public class AvHeader extends o_2 {
	
	public byte subFlags; //byte
	
	public byte subVersion; //byte
	
	public AvHeader(o_2 article, byte[] headerBytes) {
		super(article);		
		int position =0;
		fc.b_2.a(headerBytes, position); position+=4;		
		subFlags |= headerBytes[position] & 0xFF; position+=1;		
		subVersion |= headerBytes[position] & 0xFF; position+=1;		
		fc.b_2.a(headerBytes, position);
	
	}

	@Override
	public void f() {
		super.f();
	}
}
