/*
 * Lists three file locations: RESOURCE, ASSERT and SDCARD.
 */
package com.beltabex.lib.io;

public enum FileLocation {
     RESOURCE,ASSERT,SDCARD;
}
