/*
 * Returns text for a numeric code, decrypting it with DES the first time it is needed and caching
 * it. The static initializer decrypts a table of ciphertext entries under a key derived from the
 * key field. describeCode mixes the caller's seed with that key and passes a per-code index and
 * constant to decryptString. decryptString recovers the table slot, turns the 64-bit seed into a
 * DES key and decrypts that slot. Results stay in decryptedCache, and Cipher objects are kept per
 * thread id in threadCiphers.
 */
package com.intellij.crypto;

import com.intellij.ide.crypto.ChainedHashNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecryptor {
  /**
   * Every seed, including the one the static initializer uses, is XORed with this value, so both
   * lookups and table setup depend on it.
   */
  private static final long key = ChainedHashNode.merge(-836050738105842229l, 6989382449709355616l, null).hash(142430635521505l);
  private static final String[] encryptedStrings;
  private static final String[] decryptedCache;
  /**
   * Maps a thread id to an array holding a Cipher, a SecretKeyFactory and an IvParameterSpec, in
   * that order, which decryptString reads by position.
   */
  private static final Map threadCiphers = new HashMap(13);

  /**
   * Codes 1 and 4 through 11 each have a fixed slot and constant. Any other code falls out of the
   * switch and throws IllegalArgumentException with a decrypted message followed by the code, so
   * code 2 gives a message ending in "2".
   */
  public static String describeCode(int code, long seed) {
    seed = key ^ seed;

    try {
      switch (code) {
        case 1:
          return decryptString(16404, 0x2270377491b71d8dL ^ seed);
        case 4:
          return decryptString(4637, 0x1e9d0cb071a24f85L ^ seed);
        case 5:
          return decryptString(276, 0x6309c24ac36e5c8fL ^ seed);
        case 6:
          return decryptString(18637, 0x72e95f692a469557L ^ seed);
        case 7:
          return decryptString(10407, 0x2bb0e755c9a7753aL ^ seed);
        case 8:
          return decryptString(22906, 0xc3f76b7e54e84e6L ^ seed);
        case 9:
          return decryptString(2249, 0x458613970a34d556L ^ seed);
        case 10:
          return decryptString(14714, 0xe7057b0f61ee4e4L ^ seed);
        case 11:
          return decryptString(6014, 0x62fe0865aff9caefL ^ seed);
      }
    }
    catch (IllegalArgumentException e) {
      // Returns the same exception, so it is rethrown unchanged.
      throw passThrough(e);
    }

    throw new IllegalArgumentException(decryptString(5288, 0x16cecc2ff0b54938L ^ seed) + code);
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  /**
   * Decodes one-, two- and three-byte UTF-8 sequences by hand. For example, bytes 0xC3 0xA9 give
   * (3 << 6) | 41 = 233, which is 'é'. A three-byte lead with fewer than two bytes after it
   * produces no char.
   */
  private static String utf8Decode(byte[] bytes) {
    int count = 0;
    int length = bytes.length;
    char[] chars = new char[length];

    for (int index = 0; index < length; ++index) {
      int value;
      if ((value = 255 & bytes[index]) < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        char decoded = (char) ((char) ((char) (value & 31) << 6) | (char) (bytes[++index] & 63));
        chars[count++] = decoded;
      } else if (index < length - 2) {
        char decoded = (char) ((char) ((char) (value & 15) << 12) | (char) ((char) (bytes[++index] & 63) << 6) | (char) (bytes[++index] & 63));
        chars[count++] = decoded;
      }
    }

    return new String(chars, 0, count);
  }

  private static String decryptString(int index, long seed) {
    try {
      // The slot must come out between 0 and 9, the size of both arrays. Any other value throws,
      // and the error is rethrown through sneakyThrow.
      index ^= (int) (seed & 32767l) ^ 0x57fe;
      if (decryptedCache[index] == null) {
        Object[] cipherParts;
        try {
          // One cipher set per thread, since Cipher instances are not thread-safe
          Long threadId = Thread.currentThread().getId();
          cipherParts = (Object[]) threadCiphers.get(threadId);
          if (cipherParts == null) {
            cipherParts = new Object[]{Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8])};
            threadCiphers.put(threadId, cipherParts);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("", e);
        }

        // The DES key is the seed's bytes, most significant first
        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte) (seed >>> 56);

        for (int position = 1; position < 8; ++position) {
          // Shifting left by 8*position and then unsigned right by 56 isolates one byte. Position
          // 1 takes bits 55 to 48.
          keyBytes[position] = (byte) (seed << position * 8 >>> 56);
        }

        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKey secretKey = ((SecretKeyFactory) cipherParts[1]).generateSecret(keySpec);
        ((Cipher) cipherParts[0]).init(2, secretKey, (IvParameterSpec) cipherParts[2]);
        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the ciphertext survives
        // being stored in a String.
        byte[] encrypted = encryptedStrings[index].getBytes("ISO-8859-1");
        decryptedCache[index] = utf8Decode(((Cipher) cipherParts[0]).doFinal(encrypted));
      }

      return decryptedCache[index];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * The cast to T is erased, so checked exceptions escape undeclared. The return type lets callers
   * write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    try {
      // The table key comes from a fixed constant mixed with the shared key, not from any caller
      // seed.
      long seed = key ^ 0x56d377a182f5L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte) (seed >>> 56);

      for (int position = 1; position < 8; ++position) {
        keyBytes[position] = (byte) (seed << position * 8 >>> 56);
      }

      DESKeySpec keySpec = new DESKeySpec(keyBytes);
      SecretKey secretKey = keyFactory.generateSecret(keySpec);
      cipher.init(2, secretKey, new IvParameterSpec(new byte[8]));
      String[] decoded = new String[10];
      int count = 0;

      // The first chunk is 16 characters long; each later chunk is preceded by its length
      String data = "";
      int dataLength = data.length();
      char chunkLength = 16;
      int position = -1;
      while (true) {
        ++position;
        // Position starts at -1, so the first chunk begins at 0. A 16-char chunk covers 0 to 15,
        // position 16 holds the next length, and the next chunk starts at 17.
        String text = utf8Decode(cipher.doFinal(data.substring(position, position + chunkLength).getBytes("ISO-8859-1"))).intern();
        decoded[count++] = text;
        if ((position += chunkLength) >= dataLength) {
          break;
        }

        chunkLength = data.charAt(position);
      }

      // This second run uses the same layout, and its entries continue after the first run's
      // entries in decoded.
      String moreData = "";
      int moreDataLength = moreData.length();
      char moreChunkLength = 16;
      int morePosition = -1;
      while (true) {
        ++morePosition;
        String text = utf8Decode(cipher.doFinal(moreData.substring(morePosition, morePosition + moreChunkLength).getBytes("ISO-8859-1"))).intern();
        decoded[count++] = text;
        if ((morePosition += moreChunkLength) >= moreDataLength) {
          break;
        }

        moreChunkLength = moreData.charAt(morePosition);
      }

      // Both final arrays are assigned only after every entry decrypts. Any failure is rethrown,
      // so class initialization fails.
      encryptedStrings = decoded;
      decryptedCache = new String[10];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
}
