/*
 * Adds nothing to GPUFilterRes; it only gives blend filters their own type.
 */
package com.beltabex.photoeditor.res;

import com.beltabex.instafilter.resource.GPUFilterRes;

public class BlendFilterRes extends GPUFilterRes {
}
