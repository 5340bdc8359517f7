/*
 * Builds, once at class load, a 256-entry table for the reflected CRC-32 polynomial 0xEDB88320 and
 * uses it in a table-driven CRC update; a second method keeps a 16-bit add-then-rotate sum. Both
 * take the prior value and return the new one, so data can be fed in pieces, and the CRC is never
 * inverted here.
 */
package app.checksum;

public class Checksums {

    public static final int[] crcTable = new int[256];
    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) != 0) {
                    crc = (crc >>> 1) ^ 0xEDB88320;
                } else {
                    crc = (crc >>> 1);
                }
            }
            crcTable[i] = crc;
        }
    }

    public static int updateCrc(int initialCrc, byte[] buffer, int offset, int numBytes) {
        int crc = initialCrc;
        int i = 0;
        // Never reads past the array: length 10, offset 4, numBytes 100 processes 6 bytes.
        int end = Math.min(buffer.length - offset, numBytes);
        while (i < end) {
            crc = (crc >>> 8) ^ crcTable[(crc ^ buffer[offset + i]) & 0xFF];
            i++;
        }
        return crc;
    }

    public static short updateRotatingSum(short initialSum, byte[] buffer, int numBytes ) {

        short s = initialSum;

        int end = Math.min(buffer.length, numBytes);

        for (int i = 0; i < end; i++){

            short carry = (short) ((short) (s + (buffer[i] & 0xFF)) & 0xFFFF);

            // Rotates the 16-bit sum left by one: 0x8000 plus byte 0x01 gives 0x8001, then 0x0003.
            short roundCarry = (short) (((carry << 1) | ((carry & 0xFFFF) >>> 15)) & 0xFFFF);

            s = roundCarry;
        }

        return s;
    }

}
