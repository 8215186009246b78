package com.beltabex.lib.filter.gpu;

/** the filter presets; GPUFilterFactory makes each one */
public enum GPUFilterType {
    NOFILTER,
    DAT_ZIRAN,
    DAT_LANDIAO,
    DAT_XIAOZHEN,
    DAT_LOMO,
    DAT_HEIBAI,
    DAT_WEIMEI,
    DAT_SHENLAN,
    DAT_QINGXIN,
    DAT_FENNEN,
    DAT_QIUSE,
    ABAO,
    ABAO2,
    RIXI,
    DAT_HUIYI
}
