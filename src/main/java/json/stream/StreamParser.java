/*
 * Pulls tokens one at a time from an nd.b_2 reader and maps each reader type to an i_2 token plus
 * its text. Both are held in currentToken and currentText until the next call to a(). nameStack
 * tracks the open containers.
 */
package json.stream;

import bd.f_2;
import bd.i_2;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public class StreamParser extends f_2 {

    public final JsonStreamFactory factory;
    public final nd.b_2 reader;
    public i_2 currentToken;
    public String currentText;

    /**
     * Holds one slot per open array or object; NAME overwrites the top slot, so an object's slot
     * keeps its latest field name and an array's slot stays null.
     */
    public List<String> nameStack = new ArrayList<String>();

    public StreamParser(JsonStreamFactory factory, nd.b_2 reader) {
        this.factory = factory;
        this.reader = reader;
        reader.c = true;
    }

    @Override
    public i_2 a() {
        // A container is entered here, on the call after its START token was returned, so until
        // then a caller can still skip it with b() without touching nameStack.
        if (currentToken != null) {
            switch (currentToken) {
                case START_ARRAY:
                    reader.a();
                    nameStack.add(null);
                    break;
                case START_OBJECT:
                    reader.b();
                    nameStack.add(null);
                    break;
            }
        }
        nd.c_2 type;
        try {
            type = reader.s();
        } catch (EOFException ex) {
            // Running out of input counts as the end of the document, which leaves both
            // currentToken and currentText null.
            type = nd.c_2.END_DOCUMENT;
        }
        switch (type) {
            case BEGIN_ARRAY:
                currentText = "[";
                currentToken = i_2.START_ARRAY;
                break;
            case END_ARRAY:
                currentText = "]";
                currentToken = i_2.END_ARRAY;
                // Pops the slot pushed on entry; an END with nothing pushed would make remove(-1)
                // throw IndexOutOfBoundsException.
                nameStack.remove(nameStack.size() - 1);
                reader.e();
                break;
            case BEGIN_OBJECT:
                currentText = "{";
                currentToken = i_2.START_OBJECT;
                break;
            case END_OBJECT:
                currentText = "}";
                currentToken = i_2.END_OBJECT;
                nameStack.remove(nameStack.size() - 1);
                reader.f();
                break;
            case END_DOCUMENT:
                currentText = null;
                currentToken = null;
                break;
            case NAME:
                currentText = reader.o();
                currentToken = i_2.FIELD_NAME;
                nameStack.set(nameStack.size() - 1, currentText);
                break;
            case STRING:
                currentText = reader.q();
                currentToken = i_2.VALUE_STRING;
                break;
            case NUMBER:
                currentText = reader.q();
                // The text alone decides int versus float: "42" gives VALUE_NUMBER_INT and "4.2"
                // gives VALUE_NUMBER_FLOAT, and the text is kept unparsed.
                currentToken = currentText.indexOf('.') == -1
                        ? i_2.VALUE_NUMBER_INT
                        : i_2.VALUE_NUMBER_FLOAT;
                break;
            case BOOLEAN:
                boolean value = reader.k();
                if (value) {
                    currentText = "true";
                    currentToken = i_2.VALUE_TRUE;
                } else {
                    currentText = "false";
                    currentToken = i_2.VALUE_FALSE;
                }
                break;
            case NULL:
                currentText = "null";
                currentToken = i_2.VALUE_NULL;
                reader.v();
                break;
            default:
                currentText = null;
                currentToken = null;
                break;
        }
        return currentToken;
    }

    public final void requireNumber() {
        fc.b_2.b(
                currentToken == i_2.VALUE_NUMBER_INT ||
                        currentToken == i_2.VALUE_NUMBER_FLOAT);
    }

    @Override
    public f_2 b() {
        if (currentToken == null) {
            // No current token: nothing to skip.
        }
        else
            switch (currentToken) {
                // The container goes to reader.v() and the token becomes the matching END, so the
                // next a() neither enters it nor pushes a slot, and nameStack stays balanced.
                case START_ARRAY:
                    reader.v();
                    currentText = "]";
                    currentToken = i_2.END_ARRAY;
                    break;
                case START_OBJECT:
                    reader.v();
                    currentText = "}";
                    currentToken = i_2.END_OBJECT;
                    break;
                default:
                    // Other token types have no children to skip.
                    break;
            }
        return this;
    }
}
