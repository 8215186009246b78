/*
 * DataAdapter is an empty class with no fields or methods.
 */
package com.beltabex.lib.database;

public class DataAdapter {
}
