/*
 * An empty type: it declares no fields, methods or constructors.
 */
package com.huawei.uikit.hwrecyclerview.layoutmanager;

public class HwFloatingBubblesAnimatorParams {
}
