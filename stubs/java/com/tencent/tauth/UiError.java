// Stand-in for the Tencent QQ open SDK: an error reported to an IUiListener (this stand-in never reports one).
package com.tencent.tauth;

public class UiError {
}
