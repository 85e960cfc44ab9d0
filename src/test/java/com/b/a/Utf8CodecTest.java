/*
 * Checks that Utf8Codec.decode reverses encode for characters of differing encoded length. It also
 * checks that decode throws Utf8DecodeException on a sequence cut short and on a lone continuation
 * byte.
 */
package com.b.a;

import static org.junit.Assert.assertEquals;

import com.b.a.utf8.Utf8Codec;
import com.b.a.utf8.Utf8DecodeException;

import org.junit.Test;

public class Utf8CodecTest {

    @Test
    public void encodeThenDecodeKeepsOneToFourByteCharacters() throws Exception {
        String text = "a\u00e9\u20ac\ud83d\ude00";
        String bytes = Utf8Codec.encode(text);
        assertEquals("a\u00c3\u00a9\u00e2\u0082\u00ac\u00f0\u009f\u0098\u0080", bytes);
        assertEquals(text, Utf8Codec.decode(bytes));
    }

    @Test(expected = Utf8DecodeException.class)
    public void truncatedSequenceThrows() throws Exception {
        Utf8Codec.decode("\u00e2\u0082");
    }

    @Test(expected = Utf8DecodeException.class)
    public void strayContinuationByteThrows() throws Exception {
        Utf8Codec.decode("a\u0080");
    }
}
