package com.beltabex.photoeditor.view;

/**
 * 图片编辑模式
 *
 */
public enum EditMode {
	
	LEFTROTATION,		 //左转90°
	
	RIGHTROTATION, 	     //右转90°
	
	FLIPAROUND,          //左右映射
	
	UPSIDEDOWN, 		//上下映射		
}
