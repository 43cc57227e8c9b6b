/*
 * Checks the project's Base64 codec against java.util.Base64 for inputs of 3, 2 and 1 bytes and
 * for bytes with the high bit set, and decodes each result back. A second test covers whitespace,
 * a length that is not a multiple of four, a character outside the alphabet, and empty input.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The codec behind the signature check of payment answers and the stats upload. */
public class Base64Test {

    @Test
    public void encodesEveryRemainderAndSignedBytesAsTheStandardAlphabet() {
        // Lengths 3, 2 and 1 cover no padding, one "=" and two "=": for example "M" (0x4D) splits
        // into the 6-bit values 19 and 16, giving "TQ==".
        byte[][] samples = {"Man".getBytes(StandardCharsets.UTF_8), "Ma".getBytes(StandardCharsets.UTF_8),
            "M".getBytes(StandardCharsets.UTF_8), {(byte) 0xff, (byte) 0x80, 0x7f, (byte) 0xfe}};
        for (byte[] sample : samples) {
            String encoded = Base64.encode(sample);
            assertEquals(java.util.Base64.getEncoder().encodeToString(sample), encoded);
            assertArrayEquals(sample, Base64.decode(encoded));
        }
    }

    @Test
    public void decodeSkipsWhitespaceAndRefusesBadInput() {
        // Spaces and newlines are skipped, leaving "TWFu", which decodes to "Man".
        assertArrayEquals("Man".getBytes(StandardCharsets.UTF_8), Base64.decode(" TW\nFu "));
        // Three significant characters are not a full group of four, so decode returns null, as it
        // does for the "*" below.
        assertNull(Base64.decode("TWF"));
        assertNull(Base64.decode("TW*u"));
        // Empty input decodes to an empty array, not to null.
        assertEquals(0, Base64.decode("").length);
    }
}
