/*
 * Checks the CRC and rotating-sum helpers of Checksums against the JDK CRC32 and against
 * hand-worked values.
 */
package app.checksum;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import org.junit.Test;

public class ChecksumsTest {

    @Test
    public void crcWithCallerInversionMatchesJdkCrc32() {
        byte[] data = "The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.US_ASCII);
        CRC32 expected = new CRC32();
        expected.update(data, 5, 20);
        // updateCrc neither presets nor inverts the register, so the caller passes ~0 and inverts
        // the result to match CRC32 over bytes 5 to 24.
        assertEquals((int) expected.getValue(), ~Checksums.updateCrc(~0, data, 5, 20));
    }

    @Test
    public void crcCountPastTheEndReadsOnlyExistingBytes() {
        byte[] data = {1, 2, 3, 4};
        assertEquals(Checksums.updateCrc(-1, data, 2, 2), Checksums.updateCrc(-1, data, 2, 100));
        // An offset past the array's four bytes reads nothing, so the start value comes back
        // unchanged.
        assertEquals(-1, Checksums.updateCrc(-1, data, 9, 3));
    }

    @Test
    public void rotatingSumAddsUnsignedBytesThenRotatesLeft() {
        // 0x4000 + 1 = 0x4001, and rotating that left once gives 0x8002.
        assertEquals((short) 0x8002, Checksums.updateRotatingSum((short) 0x4000, new byte[] {1}, 1));
        // 0xFF is added as 255, and the top bit wraps round to bit 0
        assertEquals((short) 0x0001, Checksums.updateRotatingSum((short) 0x7F01, new byte[] {(byte) 0xFF}, 1));
        assertEquals((short) 0x4000, Checksums.updateRotatingSum((short) 0x4000, new byte[] {1}, 0));
    }
}
