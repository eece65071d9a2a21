/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.obvitec.cpt.entity;

public class MarketAnalysisEntity {
}
