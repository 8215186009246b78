/*
 * Declares an empty class with no fields or methods.
 */
package com.beltabex.lib.bitmap;

public class Reflect3DImage {
}
