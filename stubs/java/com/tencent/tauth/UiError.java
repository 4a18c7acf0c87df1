// Stand-in for com.tencent.tauth.UiError of the Tencent QQ open SDK (not served by any registry).
package com.tencent.tauth;

/**
 * A QQ SDK error: no call here fails, so none is made.
 */
public class UiError {
}
