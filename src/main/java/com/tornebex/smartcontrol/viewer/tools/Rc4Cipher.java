/*
 * Implements RC4: setKey scrambles the 256-entry table from the key, then crypt XORs data in place
 * with the keystream. I, J and S are kept between calls so successive calls continue one stream,
 * and the same call both encrypts and decrypts.
 */
package com.tornebex.smartcontrol.viewer.tools;

/** 
 * RC4 stream cipher.
 */
public final class Rc4Cipher 
{
    private int I = 0;
    private int J = 0;
    private int[] S = new int[256];
    
    public final void setKey(byte[] keyBytes)
    {
        int[] key = new int[keyBytes.length];
		// Maps signed bytes into 0..255, so -1 becomes 255.
		for (int i = 0; i < keyBytes.length; i++) {
			if (keyBytes[i] < 0) {
				key[i] = keyBytes[i] + 256;
			} else {
				key[i] = keyBytes[i];
			}
		}
        I = 0;
        J = 0;
        for (int i=0; i<256; i++) {
			S[i] = i;
		}
        int j = 0;
        int keyIndex = 0;
        int swap;
        for (int i=0; i<256; i++) {
			j = (j + S[i] + key[keyIndex]) % 256;
			swap = S[i];
			S[i] = S[j];
			S[j] = swap;
            keyIndex++;
            // The key repeats cyclically, and an empty key array throws
            // ArrayIndexOutOfBoundsException on its first use.
            if (keyIndex >= key.length) keyIndex = 0;
        }
    }
    
    public final void crypt(byte[] data)
    {
        int i = I;
        int j = J;
        int swap;
        for (int k = 0; k < data.length; k++) {
            i = (i + 1) % 256;
            j = (j + S[i]) % 256;
			swap = S[i];
			S[i] = S[j];
			S[j] = swap;
			data[k] ^= S[(S[i] + S[j]) % 256];
		}
        I = i;
        J = j;
    }
}
