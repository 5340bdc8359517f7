/*
 * Opens JSON streams over byte streams: output is wrapped in an OutputStreamWriter for a
 * WriterGenerator, and input in an InputStreamReader for a StreamParser.
 */
package json.stream;

import bd.d_2;
import bd.f_2;

import dd.h_2;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.charset.Charset;

public class JsonStreamFactory extends bd.c_2 {
    @Override
    public d_2 a(OutputStream out, Charset enc) {
        return new WriterGenerator(this, new nd.d_2(new OutputStreamWriter(out, enc)));
    }

    @Override
    public f_2 a(InputStream in, Charset enc) {
        // Only the read side has a fallback, using h_2.a when the charset is null; the write side
        // passes enc straight to OutputStreamWriter.
        return createParser(
                enc == null ? new InputStreamReader(in, h_2.a) : new InputStreamReader(in, enc));
    }

    public f_2 createParser(Reader r) {
        return new StreamParser(this, new nd.b_2(r));
    }
}
