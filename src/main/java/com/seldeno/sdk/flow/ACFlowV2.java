/*
 * Declares a class with no fields or methods.
 */
package com.seldeno.sdk.flow;

public class ACFlowV2 {

}
