package com.obvitec.cpt.util;

/**
 * 占位类
 */
public final class UtilPlaceholder {
}
