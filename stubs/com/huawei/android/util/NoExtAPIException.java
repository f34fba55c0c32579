// Stand-in for the vendor "extension API missing" exception.
package com.huawei.android.util;

public class NoExtAPIException extends RuntimeException {
}
