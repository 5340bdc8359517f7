package app.archive.rar;

import Id.o_2;

public class EndArchiveHeader extends o_2 {
	
	public EndArchiveHeader(o_2 article, byte[] headerBytes) {
		super(article);		
		int position =0;
		fc.b_2.a(headerBytes, position); 
		position += 4;
		fc.b_2.a(headerBytes, position);
	}

	@Override
	public void f() {
		super.f();
	}

}
