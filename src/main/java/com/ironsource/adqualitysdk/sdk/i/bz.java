/*
 * Supplies an Ogury ad library integration on top of the base class bg. It reports the library's
 * SDK version, resolves lookup keys to Ogury classes, and builds a table of callbacks that attach
 * listeners to interstitial and rewarded ads. Keys are not held as plain text: ﻛ(String) and ﾇ()
 * compute them at run time through the two private decoders. Each decoder locks a shared helper
 * object while it works. Most methods also advance the static counters ﱡ and ﻏ modulo 128, and the
 * low bit of an updated value selects between branches.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class bz extends bg {
    /**
     * Counters shared by all methods. Each update adds a constant to one counter and stores the
     * sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int ﱡ = 1;
    private static int ﻏ;
    /**
     * Round-key table for decodePacked. Each call works on a clone, so whatever d.ｋ does to its
     * copy never reaches this static array.
     */
    private static int[] ﻛ = {};
    /**
     * The four 16-bit constants ｋ, ﾒ, ﻐ and ﾇ are the key words that decodeChars mixes into every
     * round.
     */
    private static char ｋ = '\u1bc3';
    private static char ﾒ = '\u5934';
    private static char ﻐ = '\uee06';
    private static char ﾇ = '\u7669';

    /**
     * Static bridge that lets the anonymous callback in ﾇ() reach the private setRewardedListener.
     */
    static void access$14700(OguryRewardedAd ad, OguryRewardedAdListener listener) {
        int next = ﻏ + 85;
        ﱡ = next % 128;
        setRewardedListener(ad, listener);
        int after = ﱡ + 81;
        ﻏ = after % 128;
    }

    /**
     * Static bridge that lets the anonymous callback in ﾇ() reach the private
     * setInterstitialListener.
     */
    static void access$14800(OguryInterstitialAd ad, OguryInterstitialAdListener listener) {
        int next = ﻏ + 33;
        ﱡ = next % 128;
        setInterstitialListener(ad, listener);
        int after = ﱡ + 103;
        ﻏ = after % 128;
    }

    public bz(String name) {
        super(name);
    }

    @Override
    public final String ﻐ() {
        int oddEven = ﻏ + 119;
        ﱡ = oddEven % 128;
        int parity = oddEven % 2;
        // Any Throwable from the library call, including a linkage error, is caught and reported
        // as a null version rather than propagated.
        try {
            if (parity == 0) {
                Ogury.getSdkVersion();
                ((bz) null).super$hashCode();
                throw null;
            }
            return Ogury.getSdkVersion();
        } catch (Throwable th) {
            return null;
        }
    }

    // Maps an encoded key to the Ogury class it stands for.
    @Override
    final Class ﻛ(String name) {
        // Lookup has two stages. The key's hash code picks a candidate case, then an equals check
        // against the decoded key confirms it. A hash match with a different string sets -1, and
        // an unknown hash reaches default.
        int hashCode = name.hashCode();
        // The starting value of 5 matters: case 1169123445 only resets index on a mismatch, so a
        // confirmed match there keeps 5 and resolves to OguryRewardedAd.
        int index = 5;
        switch (hashCode) {
            case -1704786309:
                // Shifting by 16 contributes zero whenever the timeout is below 65536, which
                // leaves a decoded length of 20. Every decoded key is interned before the
                // comparison.
                if (name.equals(decodeChars("", 20 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -734879533:
                if (name.equals(decodeChars("", 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 76142724:
                // Color.green(0) is 0, so the decoded key length is 5.
                if (name.equals(decodePacked(new int[]{}, 5 + Color.green(0)).intern())) {
                    int next = ﱡ + 125;
                    ﻏ = next % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 82913255:
                // MeasureSpec.getSize(0) is 0, which gives a length of 27.
                if (name.equals(decodePacked(new int[]{}, 27 - View.MeasureSpec.getSize(0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 186993737: {
                // A complex value of 0 yields a fraction of 0.0, so decodePackedSigned adds a sign
                // of 0 to 23.
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (name.equals(decodePackedSigned(fraction, 23))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 1169123445:
                // lastIndexOf finds no '0' in an empty string and returns -1, so the length is 15.
                if (!name.equals(decodeChars("", 16 + TextUtils.lastIndexOf("", '0')).intern())) {
                    index = -1;
                }
                break;
            case 1789379091:
                if (name.equals(decodeChars("", 19 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1866202823: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // With a positive friction the sign is 1 and the length is 49. A zero friction
                // gives 50 and a negative one gives 51.
                int sign = scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1;
                if (name.equals(decodePacked(new int[]{}, 50 - sign).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Turns the confirmed index into a class. Indexes 0 and 1 share InterstitialActivity, and
        // -1 returns null, so callers must handle an unknown key.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3: {
                Class<OguryInterstitialAd> result = OguryInterstitialAd.class;
                int next = ﻏ + 15;
                ﱡ = next % 128;
                return result;
            }
            case 4:
                return OguryInterstitialAdListener.class;
            case 5: {
                Class<OguryRewardedAd> result = OguryRewardedAd.class;
                int next = ﻏ + 121;
                ﱡ = next % 128;
                return result;
            }
            case 6: {
                Class<OguryRewardedAdListener> result = OguryRewardedAdListener.class;
                int next = ﱡ + 99;
                ﻏ = next % 128;
                if (next % 2 != 0) {
                    ((bz) null).super$hashCode();
                    throw null;
                }
                return result;
            }
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }

    // Decodes the key for the listener class, shifting the length by the sign of the given value.
    private static String decodePackedSigned(float value, int baseLength) {
        // Three-way sign added to the base length. For example, 0.0f keeps baseLength unchanged,
        // and any negative value shortens it by one.
        int sign = value > 0.0f ? 1 : value == 0.0f ? 0 : -1;
        return decodePacked(new int[]{}, sign + baseLength).intern();
    }

    // Builds the table of listener setters, keyed by encoded names.
    @Override
    final Map<String, bg.a_2> ﾇ() {
        // Holds two entries, each adapting a generic argument list to a typed listener setter.
        Map<String, bg.a_2> hashMap = new HashMap<>();
        bg.a_2 listenerCallback = new bg.a_2() {
            @Override
            public final Object ﻐ(List<Object> values, ch listenerContext) {
                // The list must hold the ad at index 0 and the listener at index 1. Other types
                // throw ClassCastException, and a shorter list throws IndexOutOfBoundsException.
                bz.access$14800((OguryInterstitialAd) values.get(0), (OguryInterstitialAdListener) values.get(1));
                return null;
            }
        };
        // The key length depends on the low byte of the modifier meta-state mask, because of the
        // byte cast.
        hashMap.put(decodeChars("", 24 - ((byte) KeyEvent.getModifierMetaStateMask())).intern(), listenerCallback);
        listenerCallback = new bg.a_2() {
            @Override
            public final Object ﻐ(List<Object> values, ch listenerContext) {
                bz.access$14700((OguryRewardedAd) values.get(0), (OguryRewardedAdListener) values.get(1));
                return null;
            }
        };
        // getMirror('0') returns '0' (48) because digits have no mirror form, so the length is 69
        // - 48 = 21.
        hashMap.put(decodePacked(new int[]{}, 69 - AndroidCharacter.getMirror('0')).intern(), listenerCallback);
        int next = ﻏ + 91;
        ﱡ = next % 128;
        return hashMap;
    }

    private static void setInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        int next = ﻏ + 15;
        ﱡ = next % 128;
        int parity = next % 2;
        // The listener is attached before the counter check, so the setter call takes effect on
        // either branch.
        oguryInterstitialAd.setListener(oguryInterstitialAdListener);
        if (parity == 0) {
            ((bz) null).super$hashCode();
            throw null;
        }
        int after = ﻏ + 7;
        ﱡ = after % 128;
        if (after % 2 == 0) {
            ((bz) null).super$hashCode();
            throw null;
        }
    }

    private static void setRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        int next = ﻏ + 65;
        ﱡ = next % 128;
        int parity = next % 2;
        oguryRewardedAd.setListener(oguryRewardedAdListener);
        if (parity == 0) {
            ((bz) null).super$hashCode();
            throw null;
        }
    }

    // Block-cipher decoding of packed int data into a string of the given length.
    private static String decodePacked(int[] buffer, int length) {
        // Decodes 64-bit blocks held as two ints each. Every block goes through 16 Feistel rounds
        // using roundKeys[0..15], then a final swap and whitening with keys 17 and 16. Two ints
        // are read per block, so the buffer length is expected to be even.
        String string;
        // The block halves and the position index live in static fields of d, so the lock keeps
        // concurrent decoders from overwriting each other's state.
        synchronized (d.ｋ) {
            char[] chunk = new char[4];
            char[] output = new char[(buffer.length << 1)];
            int[] roundKeys = ﻛ.clone();
            d.ﾇ = 0;
            while (d.ﾇ < buffer.length) {
                chunk[0] = (char) (buffer[d.ﾇ] >> 16);
                chunk[1] = (char) buffer[d.ﾇ];
                chunk[2] = (char) (buffer[d.ﾇ + 1] >> 16);
                chunk[3] = (char) buffer[d.ﾇ + 1];
                d.ﻐ = (chunk[0] << 16) + chunk[1];
                d.ﾒ = (chunk[2] << 16) + chunk[3];
                // d.ｋ is given the private copy before and after every block.
                d.ｋ(roundKeys);
                int roundIndex = 0;
                while (roundIndex < 16) {
                    d.ﻐ ^= roundKeys[roundIndex];
                    d.ﾒ = d.ﻛ(d.ﻐ) ^ d.ﾒ;
                    int swapTemp = d.ﻐ;
                    d.ﻐ = d.ﾒ;
                    d.ﾒ = swapTemp;
                    roundIndex++;
                }
                int tempLeft = d.ﻐ;
                d.ﻐ = d.ﾒ;
                d.ﾒ = tempLeft;
                d.ﾒ ^= roundKeys[16];
                d.ﻐ ^= roundKeys[17];
                chunk[0] = (char) (d.ﻐ >>> 16);
                chunk[1] = (char) d.ﻐ;
                chunk[2] = (char) (d.ﾒ >>> 16);
                chunk[3] = (char) d.ﾒ;
                d.ｋ(roundKeys);
                output[d.ﾇ << 1] = chunk[0];
                output[(d.ﾇ << 1) + 1] = chunk[1];
                output[(d.ﾇ << 1) + 2] = chunk[2];
                output[(d.ﾇ << 1) + 3] = chunk[3];
                d.ﾇ += 2;
            }
            // Only the first length chars are kept, which drops any trailing padding from the last
            // block.
            string = new String(output, 0, length);
        }
        return string;
    }

    // TEA-style decoding of a char string into a string of the given length.
    private static String decodeChars(String encryptedString, int length) {
        // Runs 16 TEA-style rounds on each pair of chars. The sum starts at 58224 and drops by
        // 40503 per round, and the input length is expected to be even.
        char[] charArray = encryptedString != null ? encryptedString.toCharArray() : null;
        // The position o.ﾒ is a static shared field, so the whole pass is done while holding o.ｋ.
        synchronized (o.ｋ) {
            char[] result = new char[charArray.length];
            o.ﾒ = 0;
            char[] block = new char[2];
            while (o.ﾒ < charArray.length) {
                block[0] = charArray[o.ﾒ];
                block[1] = charArray[o.ﾒ + 1];
                // The round sum restarts for every block, so each pair is decoded independently of
                // the pairs before it.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    char second = block[1];
                    char first = block[0];
                    // The arithmetic runs on chars promoted to int, and the char cast truncates
                    // each result back to 16 bits.
                    char decodedSecond = (char) (second - (first + sum ^ (first << 4) + ｋ ^ (first >>> 5) + ﻐ));
                    block[1] = decodedSecond;
                    int mixed = decodedSecond + sum ^ (decodedSecond << 4) + ﾇ;
                    block[0] = (char) (first - ((decodedSecond >>> 5) + ﾒ ^ mixed));
                    sum -= 40503;
                    round++;
                }
                result[o.ﾒ] = block[0];
                result[o.ﾒ + 1] = block[1];
                o.ﾒ += 2;
            }
            // length must not exceed the number of decoded chars, or the String constructor
            // throws.
            return new String(result, 0, length);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
