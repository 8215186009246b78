/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.beltabex.lib.about;

public class AboutActivity {
}
