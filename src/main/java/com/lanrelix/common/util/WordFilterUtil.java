package com.lanrelix.common.util;

import android.content.Context;

import com.lanrelix.common.R;
import com.lanrelix.common.base.BaseApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 敏感词过滤：each word of R.array.filter_words in a chat text is masked with one '*' per
 * character.
 */
public class WordFilterUtil {

    private static WordFilterUtil instance;

    private final List<String> words;

    private WordFilterUtil(Context context) {
        words = context != null
                ? Arrays.asList(context.getResources().getStringArray(R.array.filter_words))
                : Collections.emptyList();
    }

    public static synchronized WordFilterUtil getInstance() {
        if (instance == null) {
            instance = new WordFilterUtil(BaseApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Returns the text with every listed word masked and the outer blanks trimmed, so a text of
     * only blanks comes back empty. Null stays null.
     */
    public String filter(String text) {
        if (text == null) {
            return null;
        }
        String result = text;
        for (String word : words) {
            if (!word.isEmpty() && result.contains(word)) {
                char[] mask = new char[word.length()];
                Arrays.fill(mask, '*');
                result = result.replace(word, new String(mask));
            }
        }
        return result.trim();
    }
}
