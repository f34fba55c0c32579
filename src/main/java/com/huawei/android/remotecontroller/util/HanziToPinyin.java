package com.huawei.android.remotecontroller.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a text into tokens: each Han character becomes one pinyin token without tone marks,
 * each run of other characters one latin token. Used for sorting and indexing brand names.
 */
public class HanziToPinyin {
    private static final String TRANSLITERATOR_ID = "Han-Latin/Names; Latin-Ascii";

    private static HanziToPinyin sInstance;

    public Transliterator mTransliterator;

    public HanziToPinyin() {
        mTransliterator = Transliterator.getInstance(TRANSLITERATOR_ID);
    }

    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    /**
     * Tokens of the text in order; an empty list for null or empty text.
     *
     * @param input text to convert
     * @return tokens
     */
    public synchronized List<Token> getTokens(String input) {
        List<Token> tokens = new ArrayList<Token>();
        if (TextUtils.isEmpty(input)) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        int offset = 0;
        while (offset < input.length()) {
            int codePoint = input.codePointAt(offset);
            String character = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                if (latin.length() > 0) {
                    tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                    latin.setLength(0);
                }
                String target = mTransliterator.transliterate(character).trim();
                tokens.add(new Token(Token.PINYIN, character, target));
            } else {
                latin.append(character);
            }
            offset += Character.charCount(codePoint);
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    /**
     * One piece of the converted text.
     */
    public static class Token {
        public static final int LATIN = 1;

        public static final int PINYIN = 2;

        public int type;

        public String source;

        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }

        public int getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public String getTarget() {
            return target;
        }
    }
}
