/*
 * Declares an empty class with no fields or methods.
 */
package com.lanrelix.http.beans;

public class FansBean {
}
