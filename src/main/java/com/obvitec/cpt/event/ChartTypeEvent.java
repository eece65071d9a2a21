package com.obvitec.cpt.event;

/**
 * The K-line chart type was changed in the indicator dialog.
 */
public class ChartTypeEvent {
}
