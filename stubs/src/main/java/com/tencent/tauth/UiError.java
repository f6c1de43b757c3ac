// Stand-in for the QQ open SDK (com.tencent.tauth, not served): the error type of IUiListener.onError; the stand-in
// reports no errors, only cancellations.
package com.tencent.tauth;

public class UiError {
}
