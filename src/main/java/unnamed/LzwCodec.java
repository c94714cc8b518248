/*
 * Compresses a string with an LZW-style dictionary coder and packs the variable-width codes into
 * alphabet characters, six bits each; decode reverses both steps. Codes 0 and 1 announce an 8-bit
 * or 16-bit literal character, 2 ends the stream, and learned phrases take codes from 3 upward.
 * Encoder and decoder widen their codes on the same countdown, so they must stay in step. The
 * static block fills charIndex from alphabet before either method runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Dictionary (LZW style) string coder writing six bits per output character
 * taken from a custom alphabet, and the matching decoder.
 */
public final class LzwCodec {
    /**
     * Each output character is the entry at a 6-bit index, 0 to 63; decode maps characters back
     * through charIndex.
     */
    private static final char[] alphabet = "aKAmRIHjBy37LlMCTzxtpgVQb0DfU98wkdPJecYGFNhu6-so2+Er$S15viOZqn4XW".toCharArray();
    private static final HashMap<Character, Integer> charIndex = new HashMap(alphabet.length);

    /**
     * Returns an empty string for null. prev is the longest phrase already in the dictionary. When
     * prev + s is new, prev is written, as a literal if its character has never been written and
     * otherwise as its code. prev + s then gets the next code and prev restarts at s. Bits go into
     * remainToShift one at a time, and each sixth bit (count == 5) turns the 6-bit value into one
     * output character.
     */
    public static String encode(String unencoded) {
        String prev = "";
        if (unencoded == null) {
            return "";
        }
        LzwCodec.OutputCharSource dict = new LzwCodec.OutputCharSource() {
            @Override
            public final char charAt(int index) {
                return LzwCodec.alphabet[index];
            }
        };
        if (unencoded == null) {
            return "";
        }
        HashMap<String, Integer> dictionary = new HashMap<>();
        HashSet<String> prefixes = new HashSet<>();
        // Codes 0 to 2 are reserved, so the first learned character gets 3.
        int code = 3;
        StringBuilder output = new StringBuilder(unencoded.length() / 3);
        // maxDictionarySize is the current code width in bits; nextMaxDictionarySize counts the
        // codes left before the width grows by one.
        int maxDictionarySize = 2;
        int remainToShift = 0;
        int count = 0;
        int nextMaxDictionarySize = 2;

        for (int i = 0; i < unencoded.length(); ++i) {
            String s = String.valueOf(unencoded.charAt(i));
            // A character seen for the first time gets a code and is marked in prefixes, meaning
            // its literal value still has to be written.
            if (!dictionary.containsKey(s)) {
                dictionary.put(s, code);
                prefixes.add(s);
                ++code;
            }

            String curr = prev + s;
            if (dictionary.containsKey(curr)) {
                prev = curr;
            } else {
                // A pending literal is written as a marker code in the current width, then the
                // character's own bits. It then leaves prefixes, so later uses write its
                // dictionary code.
                if (prefixes.contains(prev)) {
                    // Characters below 256 use marker 0 and 8 bits; all others use marker 1 and 16
                    // bits.
                    if (prev.charAt(0) < 256) {
                        for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
                            remainToShift <<= 1;
                            if (count == 5) {
                                output.append(dict.charAt(remainToShift));
                                remainToShift = 0;
                                count = 0;
                            } else {
                                ++count;
                            }
                        }

                        int value = prev.charAt(0);

                        for (int bitIdx = 0; bitIdx < 8; ++bitIdx) {
                            // Bits go out least significant first: for 'a' (97) the eight bits are
                            // 1,0,0,0,0,1,1,0.
                            remainToShift = remainToShift << 1 | value & 1;
                            if (count == 5) {
                                output.append(dict.charAt(remainToShift));
                                remainToShift = 0;
                                count = 0;
                            } else {
                                ++count;
                            }

                            value >>= 1;
                        }
                    } else {
                        // only the first bit of the marker is set
                        int marker = 1;
                        // Because bits are read back least significant first, writing 1 and then
                        // zeros yields the marker value 1.
                        for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
                            remainToShift = marker | remainToShift << 1;
                            if (count == 5) {
                                output.append(dict.charAt(remainToShift));
                                remainToShift = 0;
                                count = 0;
                            } else {
                                ++count;
                            }
                            marker = 0;
                        }

                        int value = prev.charAt(0);

                        for (int bitIdx = 0; bitIdx < 16; ++bitIdx) {
                            remainToShift = remainToShift << 1 | value & 1;
                            if (count == 5) {
                                output.append(dict.charAt(remainToShift));
                                remainToShift = 0;
                                count = 0;
                            } else {
                                ++count;
                            }

                            value >>= 1;
                        }
                    }

                    // The literal uses one slot of the countdown and the new phrase below uses
                    // another, matching the decoder's separate decrements for the literal and the
                    // learned phrase.
                    --nextMaxDictionarySize;
                    if (nextMaxDictionarySize == 0) {
                        // Starting at width 2 with a countdown of 2, two decrements reset the
                        // countdown to 4 and raise the width to 3.
                        nextMaxDictionarySize = 1 << maxDictionarySize;
                        ++maxDictionarySize;
                    }

                    prefixes.remove(prev);
                } else {
                    // A learned phrase is written as its dictionary code in the current width,
                    // least significant bit first.
                    int value = dictionary.get(prev);

                    for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
                        remainToShift = remainToShift << 1 | value & 1;
                        if (count == 5) {
                            output.append(dict.charAt(remainToShift));
                            remainToShift = 0;
                            count = 0;
                        } else {
                            ++count;
                        }

                        value >>= 1;
                    }
                }

                --nextMaxDictionarySize;
                if (nextMaxDictionarySize == 0) {
                    nextMaxDictionarySize = 1 << maxDictionarySize;
                    ++maxDictionarySize;
                }

                dictionary.put(curr, code++);
                prev = s;
            }
        }

        // Flushes the phrase still pending after the last character with the same literal-or-code
        // rule; the final check only widens, since no phrase follows.
        if (!prev.isEmpty()) {
            if (prefixes.contains(prev)) {
                char nextShiftCode = prev.charAt(0);
                if (nextShiftCode < 256) {
                    for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
                        remainToShift <<= 1;
                        if (count == 5) {
                            output.append(dict.charAt(remainToShift));
                            remainToShift = 0;
                            count = 0;
                        } else {
                            ++count;
                        }
                    }

                    int value = prev.charAt(0);

                    for (int bitIdx = 0; bitIdx < 8; ++bitIdx) {
                        remainToShift = remainToShift << 1 | value & 1;
                        if (count == 5) {
                            output.append(dict.charAt(remainToShift));
                            remainToShift = 0;
                            count = 0;
                        } else {
                            ++count;
                        }

                        value >>= 1;
                    }
                } else {
                    int marker = 1;
                    for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
                        remainToShift = marker | remainToShift << 1;
                        if (count == 5) {
                            output.append(dict.charAt(remainToShift));
                            remainToShift = 0;
                            count = 0;
                        } else {
                            ++count;
                        }
                        marker = 0;
                    }

                    int value = prev.charAt(0);

                    for (int bitIdx = 0; bitIdx < 16; ++bitIdx) {
                        remainToShift = remainToShift << 1 | value & 1;
                        if (count == 5) {
                            output.append(dict.charAt(remainToShift));
                            remainToShift = 0;
                            count = 0;
                        } else {
                            ++count;
                        }

                        value >>= 1;
                    }
                }

                --nextMaxDictionarySize;
                if (nextMaxDictionarySize == 0) {
                    nextMaxDictionarySize = 1 << maxDictionarySize;
                    ++maxDictionarySize;
                }

                prefixes.remove(prev);
            } else {
                int value = dictionary.get(prev);

                for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
                    remainToShift = remainToShift << 1 | value & 1;
                    if (count == 5) {
                        output.append(dict.charAt(remainToShift));
                        remainToShift = 0;
                        count = 0;
                    } else {
                        ++count;
                    }

                    value >>= 1;
                }
            }

            --nextMaxDictionarySize;
            if (nextMaxDictionarySize == 0) {
                ++maxDictionarySize;
            }
        }

        // end-of-stream code
        int endCode = 2;

        // The end code 2 uses the final width: for the input "a" the stream is 2 marker bits, 8
        // literal bits and 3 end bits, 13 in all.
        for (int bitIdx = 0; bitIdx < maxDictionarySize; ++bitIdx) {
            remainToShift = remainToShift << 1 | endCode & 1;
            if (count == 5) {
                output.append(dict.charAt(remainToShift));
                remainToShift = 0;
                count = 0;
            } else {
                ++count;
            }

            endCode >>= 1;
        }

        // pad the last output character with zero bits
        while (true) {
            remainToShift <<= 1;
            if (count == 5) {
                return output.append(dict.charAt(remainToShift)).toString();
            }
            ++count;
        }
    }

    /**
     * Returns null for null, empty or malformed input, such as a first code of 3 or a code past
     * the next free slot. Returns the text before code 2, or an empty string if the first code is
     * 2 or the loop ends without meeting it.
     */
    public static String decode(String encoded) {
        if (encoded != null && !"".equals(encoded)) {
            // Spaces are read as '+'; a character missing from charIndex makes the lookup return
            // null, and unboxing it throws.
            final String cleaned = encoded.replace(' ', '+');
            int inputCharCount = cleaned.length();
            LzwCodec.InputCharSource input = new LzwCodec.InputCharSource() {
                @Override
                public final char charAt(int index) {
                    return (char) LzwCodec.charIndex.get(cleaned.charAt(index)).intValue();
                }
            };

            // Slots 0 to 2 stand in for the reserved codes, so learned entries sit at the indices
            // the encoder assigned, starting at 3.
            ArrayList<String> dictionary = new ArrayList<String>() {
                {
                    this.add("0");
                    this.add("1");
                    this.add("2");
                }
            };
            StringBuilder nextOutput = new StringBuilder();
            LzwCodec.BitReaderState bitReaderState = new LzwCodec.BitReaderState();

            // Reading starts at the top bit (mask 32) of the first character, and each bit is
            // added at the next power of two, undoing the encoder's least-significant-first order.
            bitReaderState.currentChar = input.charAt(0);
            bitReaderState.mask = 32;
            bitReaderState.nextIndex = 1;

            int code = 0;
            // The first code is 2 bits wide, matching the encoder's starting width.
            for (int power = 1; power != 4; power <<= 1) {
                int bitMask = bitReaderState.currentChar & bitReaderState.mask;
                bitReaderState.mask >>= 1;
                if (bitReaderState.mask == 0) {
                    bitReaderState.mask = 32;
                    bitReaderState.currentChar = input.charAt(bitReaderState.nextIndex++);
                }

                code |= (bitMask > 0 ? 1 : 0) * power;
            }

            String prevEntry;
            if (code == 0) {
                int value = 0;

                for (int power = 1; power != 256; power <<= 1) {
                    int bitMask = bitReaderState.currentChar & bitReaderState.mask;
                    bitReaderState.mask >>= 1;
                    if (bitReaderState.mask == 0) {
                        bitReaderState.mask = 32;
                        bitReaderState.currentChar = input.charAt(bitReaderState.nextIndex++);
                    }

                    value |= (bitMask > 0 ? 1 : 0) * power;
                }

                prevEntry = String.valueOf((char) value);
            } else if (code == 1) {
                int value = 0;

                for (int power = 1; power != 65536; power <<= 1) {
                    int bitMask = bitReaderState.currentChar & bitReaderState.mask;
                    bitReaderState.mask >>= 1;
                    if (bitReaderState.mask == 0) {
                        bitReaderState.mask = 32;
                        bitReaderState.currentChar = input.charAt(bitReaderState.nextIndex++);
                    }

                    value |= (bitMask > 0 ? 1 : 0) * power;
                }

                prevEntry = String.valueOf((char) value);
            } else if (code == 2) {
                return "";
            } else {
                prevEntry = null;
            }

            if (prevEntry == null) {
                return null;
            }

            // The encoder has used both slots of its first countdown by the time the first literal
            // is written, so reading continues at width 3 with a countdown of 4.
            int maxDictionarySize = 3;
            dictionary.add(3, prevEntry);
            nextOutput.append(prevEntry);
            int nextMaxDictionarySizePos = 4;
            int nextMaxDictionarySize = 4;

            while (bitReaderState.nextIndex <= inputCharCount) {
                // With width 3, maxPower is 8 and the loop gathers the bits for powers 1, 2 and 4.
                int maxPower = 1 << maxDictionarySize;
                code = 0;

                for (int power = 1; power != maxPower; power <<= 1) {
                    int nextBit = bitReaderState.currentChar & bitReaderState.mask;
                    bitReaderState.mask >>= 1;
                    if (bitReaderState.mask == 0) {
                        bitReaderState.mask = 32;
                        bitReaderState.currentChar = input.charAt(bitReaderState.nextIndex++);
                    }

                    code |= (nextBit > 0 ? 1 : 0) * power;
                }

                // Codes 0 and 1 store a literal in the next slot and then act as a reference to
                // that slot; code 2 returns the text decoded so far.
                switch (code) {
                    case 0: {
                        int value = 0;

                        for (int power = 1; power != 256; power <<= 1) {
                            int bitMask = bitReaderState.currentChar & bitReaderState.mask;
                            bitReaderState.mask >>= 1;
                            if (bitReaderState.mask == 0) {
                                bitReaderState.mask = 32;
                                bitReaderState.currentChar = input.charAt(bitReaderState.nextIndex++);
                            }

                            value |= (bitMask > 0 ? 1 : 0) * power;
                        }

                        dictionary.add(nextMaxDictionarySizePos, String.valueOf((char) value));
                        code = nextMaxDictionarySizePos++;
                        --nextMaxDictionarySize;
                        break;
                    }
                    case 1: {
                        int value = 0;

                        for (int power = 1; power != 65536; power <<= 1) {
                            int bitMask = bitReaderState.currentChar & bitReaderState.mask;
                            bitReaderState.mask >>= 1;
                            if (bitReaderState.mask == 0) {
                                bitReaderState.mask = 32;
                                bitReaderState.currentChar = input.charAt(bitReaderState.nextIndex++);
                            }

                            value |= (bitMask > 0 ? 1 : 0) * power;
                        }

                        dictionary.add(nextMaxDictionarySizePos, String.valueOf((char) value));
                        code = nextMaxDictionarySizePos++;
                        --nextMaxDictionarySize;
                        break;
                    }
                    case 2:
                        return nextOutput.toString();
                    default:
                        break;
                }

                // The width may grow here, after a literal and before the phrase is learned, in
                // the same order as the encoder's two decrements.
                if (nextMaxDictionarySize == 0) {
                    nextMaxDictionarySize = 1 << maxDictionarySize;
                    ++maxDictionarySize;
                }

                String currEntry;
                // The only unknown code allowed is the slot about to be filled, whose entry is the
                // previous entry plus its own first character: after "ab" that gives "aba".
                if (code < dictionary.size() && dictionary.get(code) != null) {
                    currEntry = dictionary.get(code);
                } else {
                    if (code != nextMaxDictionarySizePos) {
                        return null;
                    }

                    currEntry = prevEntry + prevEntry.charAt(0);
                }

                nextOutput.append(currEntry);
                // Learns the previous entry plus the first character of the current one, the
                // phrase the encoder added when it wrote this code.
                dictionary.add(nextMaxDictionarySizePos++, prevEntry + currEntry.charAt(0));
                --nextMaxDictionarySize;
                if (nextMaxDictionarySize == 0) {
                    nextMaxDictionarySize = 1 << maxDictionarySize;
                    ++maxDictionarySize;
                }

                prevEntry = currEntry;
            }

            return "";
        } else {
            return null;
        }
    }

    static {
        for (int i = 0; i < alphabet.length; ++i) {
            charIndex.put(alphabet[i], i);
        }
    }

    abstract static class OutputCharSource {
        private OutputCharSource() {
        }

        public abstract char charAt(int index);
    }

    abstract static class InputCharSource {
        private InputCharSource() {
        }

        public abstract char charAt(int index);
    }

    /**
     * currentChar is the 6-bit value being read and mask picks its next bit, from 32 down to 1.
     * nextIndex is the input character loaded when mask reaches 0.
     */
    static final class BitReaderState {
        char currentChar;
        public int mask;
        public int nextIndex;

        private BitReaderState() {
        }
    }
}
