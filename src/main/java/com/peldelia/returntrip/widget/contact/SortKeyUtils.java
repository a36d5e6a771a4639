package com.peldelia.returntrip.widget.contact;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

/**
 * Sort key of a name: the upper-case pinyin of each Chinese character and the upper-case form of
 * each other character. A key that does not start with a letter A-Z starts with "#".
 */
class SortKeyUtils {

    static String toSortKey(String name) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0) {
                key.append(pinyin[0].toUpperCase(Locale.US));
            } else {
                key.append(Character.toUpperCase(c));
            }
        }
        if (key.length() == 0 || key.charAt(0) < 'A' || key.charAt(0) > 'Z') {
            key.insert(0, '#');
        }
        return key.toString();
    }
}
