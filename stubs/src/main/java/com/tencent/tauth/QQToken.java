// Stand-in for the QQ open SDK (not served): the session handed to the profile queries; the stand-in opens no session.
package com.tencent.tauth;

public final class QQToken {
    QQToken() {
    }
}
