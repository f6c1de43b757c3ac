// Stand-in for the Weibo SDK (native, cannot load here): the error type of its callbacks; the stand-in reports no
// errors, only cancellations.
package com.sina.weibo.sdk.common;

public class UiError {
}
