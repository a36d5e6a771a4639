/*
 * The single entry point each share target implements to send a title, a link and a path.
 */
package com.peldelia.returntrip.widget.share;

import android.content.Context;

public interface IShared {
   public void share(Context context, String title, String url, String path);
}
