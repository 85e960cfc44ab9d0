/*
 * Converts between a Java string and a string of its UTF-8 bytes, one char per byte value 0–255.
 * encode splits the text into code points and turns each into one to four byte chars. decode reads
 * such a string through a static cursor (bytes, byteLength, byteIndex) that nextCodePoint and
 * nextContinuationByte advance, then rebuilds the text from the collected code points. Because the
 * cursor is static, decode calls must not overlap.
 */
package com.b.a.utf8;

import java.util.ArrayList;
import java.util.List;

public class Utf8Codec {
  private static int[] bytes;
  private static int byteLength;
  private static int byteIndex;

  public static String encode(String string) {
    int[] codePoints = toCodePoints(string);
    int length = codePoints.length;
    int index = -1;
    StringBuilder utf8 = new StringBuilder();
    while (++index < length) {
      int codePoint = codePoints[index];
      String utf8Char = encodeCodePoint(codePoint);
      utf8.append(utf8Char);
    }
    return utf8.toString();
  }

  public static String decode(String byteString) throws Utf8DecodeException {
    // Each input char is taken as one byte; the & 0xFF masks applied later keep only its low eight
    // bits.
    bytes = toCodePoints(byteString);
    byteLength = bytes.length;
    byteIndex = 0;
    List<Integer> codePoints = new ArrayList<Integer>();
    int tmp;
    // -1 marks the end of input; no valid code point is negative, so it cannot be mistaken for
    // data.
    while ((tmp = nextCodePoint()) != -1) {
      codePoints.add(tmp);
    }
    return fromCodePoints(toIntArray(codePoints));
  }

  private static int[] toCodePoints(String string) {
    int length = string.length();
    // The array is sized by codePointCount, so a surrogate pair fills one slot; the loop advances
    // by charCount to match.
    int[] codePoints = new int[string.codePointCount(0, length)];
    int codePointIndex = 0;
    int charIndex = 0;
    for (charIndex = 0; charIndex < length; codePointIndex++) {
      int codePoint = string.codePointAt(charIndex);
      codePoints[codePointIndex] = codePoint;
      charIndex += Character.charCount(codePoint);
    }
    return codePoints;
  }

  private static String encodeCodePoint(int codePoint) {
    StringBuilder symbol = new StringBuilder();
    if ((codePoint & 0xFFFFFF80) == 0) { // 1-byte sequence
      symbol.append(Character.toChars(codePoint));
      return symbol.toString();
    }
    // Example: U+00E9 fails the 1-byte mask and passes this one, giving lead ((0xE9 >> 6) & 0x1F)
    // | 0xC0 = 0xC3 and, below, final (0xE9 & 0x3F) | 0x80 = 0xA9.
    if ((codePoint & 0xFFFFF800) == 0) { // 2-byte sequence
      symbol.append(Character.toChars(((codePoint >> 6) & 0x1F) | 0xC0));
    } else if ((codePoint & 0xFFFF0000) == 0) { // 3-byte sequence
      symbol.append(Character.toChars(((codePoint >> 12) & 0x0F) | 0xE0));
      symbol.append(toContinuationChars(codePoint, 6));
    } else if ((codePoint & 0xFFE00000) == 0) { // 4-byte sequence
      symbol.append(Character.toChars(((codePoint >> 18) & 0x07) | 0xF0));
      symbol.append(toContinuationChars(codePoint, 12));
      symbol.append(toContinuationChars(codePoint, 6));
    }
    symbol.append(Character.toChars((codePoint & 0x3F) | 0x80)); // final continuation byte
    return symbol.toString();
  }

  private static char[] toContinuationChars(int codePoint, int shiftAmount) {
    return Character.toChars(((codePoint >> shiftAmount) & 0x3F) | 0x80);
  }

  private static int nextCodePoint() throws Utf8DecodeException {
    if (byteIndex > byteLength) {
      throw new Utf8DecodeException("Invalid byte index");
    }

    if (byteIndex == byteLength) {
      return -1;
    }

    int byte1 = bytes[byteIndex] & 0xFF;
    byteIndex++;

    if ((byte1 & 0x80) == 0) { // 1-byte sequence
      return byte1;
    } else if ((byte1 & 0xE0) == 0xC0) { // 2-byte sequence
      int byte2 = nextContinuationByte();
      int byte3 = ((byte1 & 0x1F) << 6) | byte2;
      if (byte3 >= 0x80) {
        return byte3;
      } else {
        throw new Utf8DecodeException("Invalid continuation byte");
      }
    } else if ((byte1 & 0xF0) == 0xE0) { // 3-byte sequence
      int byte2 = nextContinuationByte();
      int byte3 = nextContinuationByte();
      int byte4 = ((byte1 & 0x0F) << 12) | (byte2 << 6) | byte3;
      if (byte4 >= 0x0800) {
        return byte4;
      } else {
        throw new Utf8DecodeException("Invalid continuation byte");
      }
    } else if ((byte1 & 0xF8) == 0xF0) { // 4-byte sequence
      int byte2 = nextContinuationByte();
      int byte3 = nextContinuationByte();
      int byte4 = nextContinuationByte();
      int byte5 = ((byte1 & 0x0F) << 18) | (byte2 << 12) | (byte3 << 6) | byte4;
      // A 4-byte value outside 0x10000–0x10FFFF falls through to the throw below. So does any lead
      // byte that matches none of the patterns, such as a stray 10xxxxxx byte.
      if (byte5 >= 0x010000 && byte5 <= 0x10FFFF) {
        return byte5;
      }
    }

    throw new Utf8DecodeException("Invalid continuation byte");
  }

  private static int nextContinuationByte() throws Utf8DecodeException {
    int byte1 = 0;
    // Reaching the end in the middle of a sequence throws, so a truncated multi-byte sequence is
    // reported instead of read past the array.
    if (byteIndex >= byteLength) {
      throw new Utf8DecodeException("Invalid byte index");
    }
    byte1 = bytes[byteIndex] & 0xFF;
    byteIndex++;
    if ((byte1 & 0xC0) == 0x80) {
      return byte1 & 0x3F;
    }
    throw new Utf8DecodeException("Invalid continuation byte");
  }

  private static String fromCodePoints(int[] codePoints) {
    StringBuilder result = new StringBuilder();
    for (int codePoint : codePoints) {
      result.appendCodePoint(codePoint);
    }
    return result.toString();
  }

  private static int[] toIntArray(List<Integer> integers) {
    int length = integers.size();
    int[] intArray = new int[length];
    for (int i = 0; i < length; i++) {
      intArray[i] = integers.get(i);
    }
    return intArray;
  }
}
