/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorretec;

public class IRCode {

}
