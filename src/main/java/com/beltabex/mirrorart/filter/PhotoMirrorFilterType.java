/*
 * Maps a filter name to a GPUFilterType by its ending, tested in a fixed order so the first
 * matching suffix wins and anything unmatched gives NOFILTER.
 */
package com.beltabex.mirrorart.filter;

import static com.beltabex.lib.filter.gpu.GPUFilterType.*;

import com.beltabex.lib.filter.gpu.GPUFilterType;

/**
 * The lookup calls endsWith on the argument directly, so a null name throws NullPointerException
 * rather than giving NOFILTER. Matching is case-sensitive: "photo_1977" yields DAT_QIUSE, while
 * "photo_Amaro" matches nothing. Testing "abao2" after "abao" still works, because a name ending
 * in "abao2" ends in "2" and so fails the "abao" test first.
 */
public class PhotoMirrorFilterType {

    /**
     * 根据名称后缀返回滤镜类型
     * 
     * @param adpterString
     * @return 对应的滤镜类型，未匹配时为 NOFILTER
     */
    public static GPUFilterType getFilterTypeFromString(String adpterString) {
        //@formatter:off
        return adpterString.endsWith("amaro") ? DAT_ZIRAN //自然1
                : adpterString.endsWith("rise") ? DAT_LANDIAO //蓝调2
                        : adpterString.endsWith("hudson") ? DAT_XIAOZHEN //小镇3
                                : adpterString.endsWith("willow") ? DAT_LOMO //4 LOMO
                                        : adpterString.endsWith("xpro2") ? DAT_HEIBAI
                                                : adpterString.endsWith("brannan") ? DAT_WEIMEI
                                                        : adpterString.endsWith("toaster") ? DAT_SHENLAN //5 深蓝
                                                                : adpterString.endsWith("inkwell") ? DAT_QINGXIN //6 清新
                                                                        : adpterString.endsWith("kelvin") ? DAT_FENNEN //7粉嫩
                                                                                : adpterString.endsWith("1977") ? DAT_QIUSE//8秋色
                                                                                        : adpterString.endsWith("abao") ? ABAO : adpterString.endsWith("abao2") ? ABAO2
                                                                                                : adpterString.endsWith("rixi") ? RIXI
                                                                                                        : adpterString.endsWith("huiyi") ? DAT_HUIYI
                                                                                                                : NOFILTER;
        //@formatter:on
    }
}
