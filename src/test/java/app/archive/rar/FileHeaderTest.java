/*
 * Builds RAR file and main headers byte by byte, in little-endian order, and checks the fields,
 * flags and names that FileHeader and MainHeader read from them.
 */
package app.archive.rar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class FileHeaderTest {

    /**
     * The 7-byte base header, the 4-byte packed size and the body are passed separately, as
     * SizedHeader and FileHeader take them. The size field counts all three: 7 + 4 + 21 = 32 plus
     * the name, where the body's 21 fixed bytes are 4 + 1 + 4 + 4 + 1 + 1 + 2 + 4 before the name.
     */
    private static FileHeader parse(short flags, int packed, int unpacked, int dosTime, byte[] name) {
        ByteBuffer base = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        base.putShort((short) 0x1234).put((byte) 0x74).putShort(flags).putShort((short) (32 + name.length));
        ByteBuffer size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(packed);
        ByteBuffer body = ByteBuffer.allocate(21 + name.length).order(ByteOrder.LITTLE_ENDIAN);
        body.putInt(unpacked).put((byte) 3).putInt(0xCAFEBABE).putInt(dosTime).put((byte) 29).put((byte) 0x33)
                .putShort((short) name.length).putInt(0x20).put(name);
        SizedHeader sized = new SizedHeader(new BaseHeader(base.array()), size.array());
        return new FileHeader(sized, body.array());
    }

    @Test
    public void fileHeaderReadsNameSizesAndDosTime() {
        // 2021-06-15 10:30:20 in DOS date/time form
        int dosTime = (41 << 25) | (6 << 21) | (15 << 16) | (10 << 11) | (30 << 5) | 10;
        // Flag 0x8000 alone turns on neither the directory check nor the encryption check, as the
        // last two asserts show.
        FileHeader header = parse((short) 0x8000, 1000, 4096, dosTime, "docs/a.txt".getBytes(StandardCharsets.US_ASCII));

        assertTrue(header.isFileHeader());
        assertEquals(0x74, header.headType);
        assertEquals((short) 0x1234, header.getCrc());
        assertEquals("docs/a.txt", header.name);
        assertEquals(1000, header.packSize);
        assertEquals(4096, header.unpSize);
        assertEquals(dosTime, header.dosTime);
        // 29 and 0x33 are the two bytes written right after the DOS time.
        assertEquals(29, header.unpVersion);
        assertEquals(0x33, header.method);
        assertFalse(header.isDirectory());
        assertFalse(header.isPasswordProtected());
    }

    @Test
    public void unicodeNameDecodesTheWidePartAfterTheNull() {
        // "ab" then a null, then the wide name: high byte 0x04, flags 01 01 -> two chars from page 0x04
        byte[] name = {'a', 'b', 0, 0x04, 0x50, 0x10, 0x11};
        // Adding 0x200 turns on the wide-name decoding. name keeps the bytes before the null, and
        // nameBytes keeps all seven.
        FileHeader header = parse((short) (0x8000 | 0x200), 10, 10, 0, name);

        assertTrue(header.hasUnicodeName());
        assertEquals("ab", header.name);
        // Each byte after the flag byte joins high byte 0x04: 0x10 gives U+0410 and 0x11 gives
        // U+0411.
        assertEquals("\u0410\u0411", header.unicodeName);
        assertArrayEquals(name, header.nameBytes);
    }

    @Test
    public void passwordAndRecoveryRecordAreReadFromTheirOwnFlags() {
        // file header: 0x04 marks an encrypted entry, 0x02 one continued in the next volume
        assertTrue(parse((short) (0x8000 | 0x04), 1, 1, 0, new byte[] {'x'}).isPasswordProtected());
        assertFalse(parse((short) (0x8000 | 0x02), 1, 1, 0, new byte[] {'x'}).isPasswordProtected());
        // main header: 0x40 marks the recovery record, 0x80 the encrypted headers
        assertTrue(mainHeader((short) 0x40).isProtected());
        assertFalse(mainHeader((short) 0x80).isProtected());
    }

    /**
     * Size 13 covers the 7-byte base and the 6 body bytes. The zeroed body leaves only the flags
     * to decide isProtected.
     */
    private static MainHeader mainHeader(short flags) {
        ByteBuffer base = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        base.putShort((short) 0).put((byte) 0x73).putShort(flags).putShort((short) 13);
        return new MainHeader(new BaseHeader(base.array()), new byte[6]);
    }

    @Test
    public void largeFileFlagAddsTheHighSizeWords() {
        ByteBuffer base = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        base.putShort((short) 0).put((byte) 0x74).putShort((short) 0x100).putShort((short) 40);
        ByteBuffer body = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN);
        body.putInt(5).put((byte) 2).putInt(0).putInt(0).put((byte) 29).put((byte) 0x30)
                .putShort((short) 1).putInt(0).putInt(2).putInt(3).put((byte) 'x');
        FileHeader header = new FileHeader(new SizedHeader(new BaseHeader(base.array()),
                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(7).array()), body.array());

        // Flag 0x100 makes FileHeader read two more ints after the attributes as high words.
        // Packed 7 with high word 2 gives 2^33 + 7, and unpacked 5 with high word 3 gives 3 * 2^32
        // + 5.
        assertEquals((2L << 32) | 7, header.packSize);
        assertEquals((3L << 32) + 5, header.unpSize);
        assertEquals("x", header.name);
    }
}
