// Stand-in for the zzhoujay RichText library: shows HTML text in a TextView.
package com.zzhoujay.richtext;

public class RichText {

    /** Starts showing html; into(textView) puts it on screen. */
    public static RichTextConfig.RichTextConfigBuild fromHtml(String html) {
        return new RichTextConfig.RichTextConfigBuild(html);
    }
}
