package com.beltabex.photoeditor.view;

/**
 * 画图操作枚举类 
 *
 */
public enum AdjustMode {
	NONE,                         //默认没有任何模式

	BRIGHTNESS,		   //编辑亮度模式

	CONTRAST, 	   //编辑对比度模式

	SATURATION,       //编辑饱和度模式		
	
	EXPOSURE,         //编辑曝光度模式
	
	TEMPERATURE,    //编辑色温模式
	
	SHARPEN,          //编辑锐化模式
	
	GAMMA,          //编辑GAMMA模式
	
	HUE,                   //编辑色相模式
	
	SHADOW,         //编辑阴影模式
	
	HIGHLIGHT,       //编辑高暗模式
	
	RCHANNEL,      //编辑R通道模式
	
	GCHANNEL,      //编辑G通道模式
	
	BCHANNEL,         //编辑B通道模式
	
	VIGNEETE,                 //编辑暗角模式
}
