/*
 * Wraps an nd.d_2 writer for the JSON factory; its a() only flushes that writer.
 */
package json.stream;

import bd.d_2;

public class WriterGenerator extends d_2 {

    public final nd.d_2 writer;

    public WriterGenerator(JsonStreamFactory factory, nd.d_2 writer) {
        this.writer = writer;
        writer.h = true;
    }

    @Override
    public void a() {
        writer.flush();
    }
}
