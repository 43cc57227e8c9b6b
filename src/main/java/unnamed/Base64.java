/*
 * Converts between bytes and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet with
 * '=' padding. Two lookup tables built once in the static block serve both directions. encode
 * packs each three bytes into four characters and pads a short last group. decode strips
 * whitespace, requires whole four-character groups and returns null instead of throwing on
 * malformed input.
 */
package unnamed;

/**
 * Performs Base64 encoding and decoding.
 */
public final class Base64 {
  /**
   * Maps an ASCII code to its 6-bit value, or -1 for characters outside the alphabet; isBase64Char
   * relies on the -1 marker.
   */
  private static final byte[] decodeTable;
  /**
   * Maps a 6-bit value 0–63 back to its character, the inverse of decodeTable.
   */
  private static final char[] encodeTable;

  static {
    // Every entry starts at -1 so that only the 64 alphabet characters filled in below decode to a
    // value.
    decodeTable = new byte[128];
    for (int i = 0; i < 128; i++) {
      decodeTable[i] = -1;
    }
    for (int i = 'Z'; i >= 'A'; i--) {
      decodeTable[i] = (byte) (i - 'A');
    }
    for (int i = 'z'; i >= 'a'; i--) {
      decodeTable[i] = (byte) (i - 'a' + 26);
    }
    for (int i = '9'; i >= '0'; i--) {
      decodeTable[i] = (byte) (i - '0' + 52);
    }
    decodeTable['+'] = 62;
    decodeTable['/'] = 63;
    encodeTable = new char[64];
    for (int i = 0; i <= 25; i++)
      encodeTable[i] = (char) ('A' + i);
    for (int i = 26, j = 0; i <= 51; i++, j++)
      encodeTable[i] = (char) ('a' + j);
    for (int i = 52, j = 0; i <= 61; i++, j++)
      encodeTable[i] = (char) ('0' + j);
    encodeTable[62] = '+';
    encodeTable[63] = '/';
  }

  /**
   * Gets whether or not the specified <code>char</code> is padding expressed as a BASE64 character.
   */
  private static boolean isPadding(char c) {
    return c == '=';
  }

  /**
   * Gets whether or not the specified <code>char</code> is a valid Base64 encoding character.
   */
  private static boolean isBase64Char(char c) {
    return (c < 128) && (decodeTable[c] != -1);
  }

  /**
   * Encodes a byte sequence into a Base64-encoded string.
   *
   * @param bin the byte sequence to encode
   *
   * @return a Base64-encoded string
   */
  public static String encode(byte[] bin) {
    String result;
    if (bin == null) {
      result = null;
    } else {
      byte val1;
      byte val2;
      byte val3;
      byte mask2;
      byte mask1;
      byte shift1;
      byte shift2;
      byte shift3;
      int numBits = bin.length * 8;
      if (numBits == 0) {
        result = "";
      } else {
        // The input splits into numGroups full 24-bit groups plus a remainder of 0, 8 or 16 bits;
        // numSextets counts four-character output quanta, so 4 bytes give 32 bits, one full group,
        // remainder 8 and 8 characters.
        int bitsRemaining = numBits % 24;
        int numGroups = numBits / 24;
        int numSextets = numGroups + ((bitsRemaining != 0) ? 1 : 0);
        char[] chars = new char[numSextets * 4];
        int byteIndex = 0;
        int charIndex = 0;
        for (int i = 0; i < numGroups; i++) {
          val1 = bin[byteIndex++];
          val2 = bin[byteIndex++];
          val3 = bin[byteIndex++];
          mask2 = (byte) (0x0f & val2);
          mask1 = (byte) (0x03 & val1);
          // Java's >> sign-extends negative bytes, so for a byte with its top bit set the XOR
          // clears the copied sign bits: 0xFF gives (-1 >> 2) ^ 0xc0 = 0x3F, the same 63 an
          // unsigned shift would give; the next two lines do the same for 4- and 6-bit shifts.
          shift1 = (((val1 & ~0x7f) == 0) ? (byte) (val1 >> 2) : (byte) ((val1 >> 2) ^ 0xc0));
          shift2 = (((val2 & ~0x7f) == 0) ? (byte) (val2 >> 4) : (byte) ((val2 >> 4) ^ 0xf0));
          shift3 = (((val3 & ~0x7f) == 0) ? (byte) (val3 >> 6) : (byte) ((val3 >> 6) ^ 0xFC));
          // Worked example: "Man" (77, 97, 110) gives 77>>2 = 19 'T', (1<<4)|6 = 22 'W', (1<<2)|1
          // = 5 'F' and 110&63 = 46 'u', so "TWFu".
          chars[charIndex++] = encodeTable[shift1];
          chars[charIndex++] = encodeTable[shift2 | (mask1 << 4)];
          chars[charIndex++] = encodeTable[(mask2 << 2) | shift3];
          chars[charIndex++] = encodeTable[val3 & 0x3f];
        }
        // One leftover byte fills two characters, the second holding its low two bits shifted up,
        // then two '=' pad the quantum; "M" encodes as "TQ==".
        if (bitsRemaining == 8) {
          val1 = bin[byteIndex];
          mask1 = (byte) (0x03 & val1);
          shift1 = (((val1 & ~0x7f) == 0) ? (byte) (val1 >> 2) : (byte) ((val1 >> 2) ^ 0xc0));
          chars[charIndex++] = encodeTable[shift1];
          chars[charIndex++] = encodeTable[mask1 << 4];
          chars[charIndex++] = '=';
          chars[charIndex++] = '=';
        } else if (bitsRemaining == 16) {
          val1 = bin[byteIndex];
          val2 = bin[byteIndex + 1];
          mask2 = (byte) (0x0f & val2);
          mask1 = (byte) (0x03 & val1);
          shift1 = (((val1 & ~0x7f) == 0) ? (byte) (val1 >> 2) : (byte) ((val1 >> 2) ^ 0xc0));
          shift2 = (((val2 & ~0x7f) == 0) ? (byte) (val2 >> 4) : (byte) ((val2 >> 4) ^ 0xf0));
          chars[charIndex++] = encodeTable[shift1];
          chars[charIndex++] = encodeTable[shift2 | (mask1 << 4)];
          chars[charIndex++] = encodeTable[mask2 << 2];
          chars[charIndex++] = '=';
        }
        result = new String(chars);
      }
    }
    return result;
  }

  /**
   * Decodes a Base64-encoded string into a byte sequence.
   *
   * @param str the Base64-encoded string
   *
   * @return a byte array
   */
  public static byte[] decode(String str) {
    byte[] result = null;
    if (str == null) {
      result = null;
    } else {
      byte val1;
      byte val2;
      byte val3;
      byte val4;
      char[] encChars = str.toCharArray();
      int encQty;
      if (encChars == null) {
        encQty = 0;
      } else {
        // drop whitespace, compacting the array in place
        encQty = 0;
        for (int i = 0; i < encChars.length; i++) {
          char c = encChars[i];
          if (!(c == ' ' || c == '\r' || c == '\n' || c == '\t')) {
            encChars[encQty++] = encChars[i];
          }
        }
      }
      // After whitespace removal the length must be a multiple of four, otherwise the result is
      // null; an empty or all-whitespace string reaches the zero-group case and gives an empty
      // array.
      if (encQty % 4 != 0) {
        result = null;
      } else {
        int len = encQty;
        len /= 4;
        if (len == 0) {
          result = new byte[0];
        } else {
          int pos = 0;
          // Sized for full groups; padded endings copy into a shorter array below.
          byte[] buffer1 = new byte[len * 3];
          int aa = 0;
          // All groups but the last must be four alphabet characters, so '=' anywhere before the
          // final group makes the result null.
          for (int i = 0; i < len - 1; i++) {
            char c1 = encChars[aa++];
            if (!isBase64Char(c1)) {
              return null;
            }
            char c2 = encChars[aa++];
            if (!isBase64Char(c2)) {
              return null;
            }
            char c3 = encChars[aa++];
            if (!isBase64Char(c3)) {
              return null;
            }
            char c4 = encChars[aa++];
            if (!isBase64Char(c4)) {
              return null;
            }
            val1 = decodeTable[c1];
            val2 = decodeTable[c2];
            val3 = decodeTable[c3];
            val4 = decodeTable[c4];
            // Reassembles three bytes from four 6-bit values; the byte casts drop the bits shifted
            // past eight.
            buffer1[pos++] = (byte) ((val1 << 2) | (val2 >> 4));
            buffer1[pos++] = (byte) (((val2 & 0xf) << 4) | ((val3 >> 2) & 0xf));
            buffer1[pos++] = (byte) ((val3 << 6) | val4);
          }
          // The last group is decoded separately because it alone may end in one or two '='
          // characters.
          char c1 = encChars[aa++];
          boolean test1 = isBase64Char(c1);
          if (test1) {
            char c2 = encChars[aa++];
            boolean test2 = isBase64Char(c2);
            if (test2) {
              val1 = decodeTable[c1];
              val2 = decodeTable[c2];
              char c3 = encChars[aa++];
              char c4 = encChars[aa++];
              boolean test3 = isBase64Char(c3);
              boolean test4 = isBase64Char(c4);
              if (test3 && test4) {
                val3 = decodeTable[c3];
                val4 = decodeTable[c4];
                buffer1[pos++] = (byte) ((val1 << 2) | (val2 >> 4));
                buffer1[pos++] = (byte) (((val2 & 0xf) << 4) | ((val3 >> 2) & 0xf));
                buffer1[pos++] = (byte) (val4 | (val3 << 6));
                result = buffer1;
              } else if (isPadding(c3) && isPadding(c4)) {
                // With "==" only 8 bits are real, so the low four bits of the second value must be
                // zero; "TQ==" passes (Q = 16) and yields the single byte 77.
                if ((val2 & 0xf) != 0) {
                  result = null;
                } else {
                  byte[] buffer2 = new byte[pos + 1];
                  System.arraycopy(buffer1, 0, buffer2, 0, pos);
                  buffer2[pos] = (byte) (val1 << 2 | val2 >> 4);
                  result = buffer2;
                }
              } else if (!isPadding(c3) && isPadding(c4)) {
                val3 = decodeTable[c3];
                // With one '=' only 16 bits are real, so the low two bits of the third value must
                // be zero.
                if ((val3 & 3) != 0) {
                  result = null;
                } else {
                  byte[] buffer2 = new byte[pos + 2];
                  System.arraycopy(buffer1, 0, buffer2, 0, pos);
                  buffer2[pos++] = (byte) ((val1 << 2) | (val2 >> 4));
                  buffer2[pos] = (byte) (((val2 & 0xf) << 4) | ((val3 >> 2) & 0xf));
                  result = buffer2;
                }
              } else {
                // Any other mix, such as '=' followed by a data character, is rejected.
                result = null;
              }
            } else {
              result = null;
            }
          } else {
            result = null;
          }
        }
      }
    }
    return result;
  }
}
