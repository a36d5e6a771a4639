// Stand-in for the zzhoujay RichText library: the text a RichText call shows and where it goes.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {

        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Shows the HTML, links tappable, in textView. */
        public RichText into(TextView textView) {
            textView.setText(Html.fromHtml(source == null ? "" : source));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }
    }
}
