/*
 * Builds a Conceal backed by the system native crypto library and a local secure random source,
 * with a static field to hold one shared instance.
 */
package com.lorretec;

import com.facebook.android.crypto.keychain.SecureRandomFix;
import com.facebook.crypto.Conceal;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

public class CryptoConceal extends Conceal {
    public static CryptoConceal instance;

    public CryptoConceal() {
        super(new SystemNativeCryptoLibrary(), new SecureRandomFix.LocalSecureRandom());
    }
}
